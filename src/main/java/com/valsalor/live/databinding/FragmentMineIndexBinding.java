/*
 * Holds typed references to every view that the fragment_mine_index layout must contain, so
 * callers use fields instead of repeated id lookups. A caller either inflates the layout through
 * one of the two inflate overloads or passes an already-inflated root to bind. Both inflate
 * overloads end in bind, which looks up each required id under the root in a fixed order and
 * builds the object only when all lookups succeed. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set. The root must be a FrameLayout, because bind casts it and getRoot exposes it with that
 * type.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.ClassLabelView;
import com.valsalor.live.common.widget.GiftListView;
import com.valsalor.live.common.widget.LevelText;
import com.valsalor.live.common.widget.UserScoreView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private, and every reference is final,
 * so a binding never changes which views it points at.
 */
public final class FragmentMineIndexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view passed to bind, not a child
   * found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility is applied to every view it references, so
   * those views are shown or hidden together rather than one by one.
   */
  @NonNull
  public final Group anchorFeedback;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView basicAge;

  @NonNull
  public final TextView basicGender;

  @NonNull
  public final LinearLayoutCompat basicInfo;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final GiftListView giftListView;

  @NonNull
  public final Group giftWall;

  @NonNull
  public final ClassLabelView labelView;

  @NonNull
  public final LevelText level;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ImageView llCoverImage;

  @NonNull
  public final LinearLayout llCoverLoading;

  @NonNull
  public final LinearLayout llMyMedia;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationFlag;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final Group peopleAnchorLayout;

  @NonNull
  public final TextView peopleDescContent;

  @NonNull
  public final TextView peopleDescTitle;

  @NonNull
  public final TextView peopleGiftTitle;

  @NonNull
  public final TextView peopleId;

  @NonNull
  public final LinearLayout peopleStateLayout;

  @NonNull
  public final TextView peopleTagTitle;

  /**
   * This class sets no adapter or layout manager on this or the other RecyclerView fields, so any
   * items they show come from the caller.
   */
  @NonNull
  public final RecyclerView peopleVideoContent;

  @NonNull
  public final TextView peopleVideoTitle;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatRatingBar scoreBar;

  @NonNull
  public final UserScoreView scoreView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A Group kept apart from secretVideoContent and secretVideoTitle; if those views are among its
   * references, ConstraintLayout reapplies the Group's visibility to them on layout, so a direct
   * visibility change on one of them can be overridden.
   */
  @NonNull
  public final Group secretVideo;

  @NonNull
  public final RecyclerView secretVideoContent;

  @NonNull
  public final TextView secretVideoTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvVideo;

  private FragmentMineIndexBinding(@NonNull FrameLayout rootView, @NonNull Group anchorFeedback,
      @NonNull AppBarLayout appBar, @NonNull Banner banner, @NonNull TextView basicAge,
      @NonNull TextView basicGender, @NonNull LinearLayoutCompat basicInfo,
      @NonNull ImageView btnEdit, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull ImageView commonBack, @NonNull TextView commonTitle,
      @NonNull CoordinatorLayout contentLayout, @NonNull GiftListView giftListView,
      @NonNull Group giftWall, @NonNull ClassLabelView labelView, @NonNull LevelText level,
      @NonNull View line1, @NonNull ImageView llCoverImage, @NonNull LinearLayout llCoverLoading,
      @NonNull LinearLayout llMyMedia, @NonNull TextView location,
      @NonNull ImageView locationFlag, @NonNull TextView nickName, @NonNull TextView onlineStatus,
      @NonNull Group peopleAnchorLayout, @NonNull TextView peopleDescContent,
      @NonNull TextView peopleDescTitle, @NonNull TextView peopleGiftTitle,
      @NonNull TextView peopleId, @NonNull LinearLayout peopleStateLayout,
      @NonNull TextView peopleTagTitle, @NonNull RecyclerView peopleVideoContent,
      @NonNull TextView peopleVideoTitle, @NonNull RecyclerView rvPhoto,
      @NonNull AppCompatRatingBar scoreBar, @NonNull UserScoreView scoreView,
      @NonNull NestedScrollView scrollView, @NonNull Group secretVideo,
      @NonNull RecyclerView secretVideoContent, @NonNull TextView secretVideoTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlbum, @NonNull TextView tvVideo) {
    // The root is stored as given; no lookup was made for it, so it is the container that all the
    // other fields sit under.
    this.rootView = rootView;
    this.anchorFeedback = anchorFeedback;
    this.appBar = appBar;
    this.banner = banner;
    this.basicAge = basicAge;
    this.basicGender = basicGender;
    this.basicInfo = basicInfo;
    this.btnEdit = btnEdit;
    this.collapsingLayout = collapsingLayout;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.contentLayout = contentLayout;
    this.giftListView = giftListView;
    this.giftWall = giftWall;
    this.labelView = labelView;
    this.level = level;
    this.line1 = line1;
    this.llCoverImage = llCoverImage;
    this.llCoverLoading = llCoverLoading;
    this.llMyMedia = llMyMedia;
    this.location = location;
    this.locationFlag = locationFlag;
    this.nickName = nickName;
    this.onlineStatus = onlineStatus;
    this.peopleAnchorLayout = peopleAnchorLayout;
    this.peopleDescContent = peopleDescContent;
    this.peopleDescTitle = peopleDescTitle;
    this.peopleGiftTitle = peopleGiftTitle;
    this.peopleId = peopleId;
    this.peopleStateLayout = peopleStateLayout;
    this.peopleTagTitle = peopleTagTitle;
    this.peopleVideoContent = peopleVideoContent;
    this.peopleVideoTitle = peopleVideoTitle;
    this.rvPhoto = rvPhoto;
    this.scoreBar = scoreBar;
    this.scoreView = scoreView;
    this.scrollView = scrollView;
    this.secretVideo = secretVideo;
    this.secretVideoContent = secretVideoContent;
    this.secretVideoTitle = secretVideoTitle;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvVideo = tvVideo;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods without casting; this holds because bind already cast the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent to build layout
   * params are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentMineIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, otherwise addView throws
   * NullPointerException. Inflation itself never attaches; the root is added afterwards, so
   * getRoot returns the layout's own root rather than the parent, which LayoutInflater returns
   * when it attaches.
   */
  @NonNull
  public static FragmentMineIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create layout params for the root from the
    // parent's type, even though the root is not attached at this point.
    View root = inflater.inflate(R.layout.fragment_mine_index, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws because a view is missing, the root stays
      // attached to parent.
      parent.addView(root);
    }
    // Both inflate overloads return through bind, so a binding built by inflation meets the same
    // all-views-present rule as one built from an existing view.
    return bind(root);
  }

  /**
   * Accepts a root from either inflate overload or one inflated elsewhere, as long as it holds
   * every id below and is a FrameLayout. A root of another class passes all the lookups and then
   * fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentMineIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it and skips the
    // return inside; only a full pass with every view found reaches the constructor.
    missingId: {
      id = R.id.anchor_feedback;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its result is cast to the declared type, so a view of the wrong class at this id
      // throws ClassCastException here instead of taking the missing-view path.
      Group anchorFeedback = ViewBindings.findChildViewById(rootView, id);
      if (anchorFeedback == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.basic_age;
      TextView basicAge = ViewBindings.findChildViewById(rootView, id);
      if (basicAge == null) {
        break missingId;
      }

      id = R.id.basic_gender;
      TextView basicGender = ViewBindings.findChildViewById(rootView, id);
      if (basicGender == null) {
        break missingId;
      }

      id = R.id.basic_info;
      LinearLayoutCompat basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gift_list_view;
      GiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.gift_wall;
      Group giftWall = ViewBindings.findChildViewById(rootView, id);
      if (giftWall == null) {
        break missingId;
      }

      id = R.id.label_view;
      ClassLabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.level;
      LevelText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Because the variable is declared as View, this lookup cannot fail on type, only on
      // absence.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_cover_image;
      ImageView llCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (llCoverImage == null) {
        break missingId;
      }

      id = R.id.ll_cover_loading;
      LinearLayout llCoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (llCoverLoading == null) {
        break missingId;
      }

      id = R.id.ll_my_media;
      LinearLayout llMyMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMyMedia == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_flag;
      ImageView locationFlag = ViewBindings.findChildViewById(rootView, id);
      if (locationFlag == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.people_anchor_layout;
      Group peopleAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleAnchorLayout == null) {
        break missingId;
      }

      id = R.id.people_desc_content;
      TextView peopleDescContent = ViewBindings.findChildViewById(rootView, id);
      if (peopleDescContent == null) {
        break missingId;
      }

      id = R.id.people_desc_title;
      TextView peopleDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleDescTitle == null) {
        break missingId;
      }

      id = R.id.people_gift_title;
      TextView peopleGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleGiftTitle == null) {
        break missingId;
      }

      id = R.id.people_id;
      TextView peopleId = ViewBindings.findChildViewById(rootView, id);
      if (peopleId == null) {
        break missingId;
      }

      id = R.id.people_state_layout;
      LinearLayout peopleStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleStateLayout == null) {
        break missingId;
      }

      id = R.id.people_tag_title;
      TextView peopleTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleTagTitle == null) {
        break missingId;
      }

      id = R.id.people_video_content;
      RecyclerView peopleVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (peopleVideoContent == null) {
        break missingId;
      }

      id = R.id.people_video_title;
      TextView peopleVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleVideoTitle == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.score_bar;
      AppCompatRatingBar scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.score_view;
      UserScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. When several ids are absent,
      // this order decides which one is reported, because the first null ends the search.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secret_video;
      Group secretVideo = ViewBindings.findChildViewById(rootView, id);
      if (secretVideo == null) {
        break missingId;
      }

      id = R.id.secret_video_content;
      RecyclerView secretVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (secretVideoContent == null) {
        break missingId;
      }

      id = R.id.secret_video_title;
      TextView secretVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (secretVideoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      // Worked example: if the layout has every id above but lacks tv_video, all earlier lookups
      // succeed, id is set to R.id.tv_video, this lookup returns null, and control leaves the
      // block with id still holding that value for the error message below.
      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView is the only check
      // on the root's own type.
      return new FragmentMineIndexBinding((FrameLayout) rootView, anchorFeedback, appBar, banner,
          basicAge, basicGender, basicInfo, btnEdit, collapsingLayout, commonBack, commonTitle,
          contentLayout, giftListView, giftWall, labelView, level, line1, llCoverImage,
          llCoverLoading, llMyMedia, location, locationFlag, nickName, onlineStatus,
          peopleAnchorLayout, peopleDescContent, peopleDescTitle, peopleGiftTitle, peopleId,
          peopleStateLayout, peopleTagTitle, peopleVideoContent, peopleVideoTitle, rvPhoto,
          scoreBar, scoreView, scrollView, secretVideo, secretVideoContent, secretVideoTitle,
          toolbar, tvAlbum, tvVideo);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry, such
    // as one ending in id/tv_video in the example above. It throws Resources.NotFoundException for
    // an id these resources do not know, which would replace the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly filled binding. The
    // message names only the first missing id in lookup order, even if later ids are missing too,
    // so fixing one layout error can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
