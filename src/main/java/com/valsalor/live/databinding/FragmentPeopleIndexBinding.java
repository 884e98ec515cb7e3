/*
 * Binds the widgets of the fragment_people_index layout to typed, final fields so callers reach
 * each one without their own lookups. A caller either inflates the layout, which passes the new
 * root to bind, or calls bind on a root that is already inflated. bind looks up all 32 child views
 * by id in a fixed order. Only if every one is found does it pass them, with the root, to the
 * private constructor. The first id that is not found ends the lookup with a NullPointerException
 * naming that id. The object keeps no other state, and getRoot returns the same root that was
 * bound.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;
import com.valsalor.live.common.widget.LivePlayingAnimatorView;
import com.valsalor.live.common.widget.NextUserView;
import com.youth.banner.Banner;

/**
 * Instances are built only through bind, since the constructor is private. Every public field is
 * therefore non-null for the life of the object, because bind refuses to construct one while any
 * lookup came back null.
 */
public final class FragmentPeopleIndexBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, held privately and handed out only through getRoot. Callers
   * place this view in a container or return it from a fragment's view creation.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final LivePlayingAnimatorView btnLive;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final CoordinatorLayout coordinatorScrollView;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final NextUserView flNextUser;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final LevelText level;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView llCoverImage;

  @NonNull
  public final LinearLayout llCoverLoading;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationFlag;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final TextView peopleId;

  @NonNull
  public final LinearLayout peopleStateLayout;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final View statusView;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final TextView tvFansAndFollow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final Button videoCall;

  @NonNull
  public final ViewPager2 viewpager2BaseInfo;

  /**
   * Only stores references and checks nothing itself. Argument order must match the call in bind
   * exactly; many parameters share a type (TextView, LinearLayout, Button), so a swapped pair
   * would still compile but wire the wrong widget to a field.
   */
  private FragmentPeopleIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner, @NonNull ImageView btnEdit,
      @NonNull LivePlayingAnimatorView btnLive, @NonNull Button btnSendMessage,
      @NonNull LinearLayout callLayout, @NonNull ImageView commonBack,
      @NonNull TextView commonTitle, @NonNull CoordinatorLayout coordinatorScrollView,
      @NonNull LinearLayout fansLayout, @NonNull NextUserView flNextUser,
      @NonNull FrameLayout flToolBar, @NonNull Button floatingButton, @NonNull LevelText level,
      @NonNull View line1, @NonNull ImageView llCoverImage, @NonNull LinearLayout llCoverLoading,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llTitle, @NonNull TextView location,
      @NonNull ImageView locationFlag, @NonNull TextView nickName, @NonNull TextView onlineStatus,
      @NonNull TextView peopleId, @NonNull LinearLayout peopleStateLayout,
      @NonNull RecyclerView rvPhoto, @NonNull View statusView, @NonNull DslTabLayout tableLayout,
      @NonNull TextView tvFansAndFollow, @NonNull TextView tvPrice, @NonNull Button videoCall,
      @NonNull ViewPager2 viewpager2BaseInfo) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.btnEdit = btnEdit;
    this.btnLive = btnLive;
    this.btnSendMessage = btnSendMessage;
    this.callLayout = callLayout;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.coordinatorScrollView = coordinatorScrollView;
    this.fansLayout = fansLayout;
    this.flNextUser = flNextUser;
    this.flToolBar = flToolBar;
    this.floatingButton = floatingButton;
    this.level = level;
    this.line1 = line1;
    this.llCoverImage = llCoverImage;
    this.llCoverLoading = llCoverLoading;
    this.llLive = llLive;
    this.llTitle = llTitle;
    this.location = location;
    this.locationFlag = locationFlag;
    this.nickName = nickName;
    this.onlineStatus = onlineStatus;
    this.peopleId = peopleId;
    this.peopleStateLayout = peopleStateLayout;
    this.rvPhoto = rvPhoto;
    this.statusView = statusView;
    this.tableLayout = tableLayout;
    this.tvFansAndFollow = tvFansAndFollow;
    this.tvPrice = tvPrice;
    this.videoCall = videoCall;
    this.viewpager2BaseInfo = viewpager2BaseInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from and nothing is attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentPeopleIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true. The parent still supplies
    // layout params for the root, but LayoutInflater.inflate returns the parent, not the new view,
    // when it attaches. Attaching separately below keeps root as the inflated layout so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_people_index, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the exception from bind. The root may already have
    // been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_people_index, a RelativeLayout, or the cast at
   * construction throws ClassCastException after all lookups succeed. Each lookup searches the
   * views beneath rootView by id and is typed by the assignment target, so a view of another class
   * under a matching id fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentPeopleIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup and left unchanged on break. That ordering is what lets
      // the code after the block report exactly which view was absent.
      id = R.id.appbar_layout;
      // Lookups run in field order and stop at the first miss. If several views are absent, only
      // the earliest one in this sequence is reported.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // Worked case: if appbar_layout is found but banner is not, the break leaves id equal to
        // R.id.banner. No later lookup runs, and the exception names the banner id.
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_live;
      LivePlayingAnimatorView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.call_layout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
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

      id = R.id.coordinatorScrollView;
      CoordinatorLayout coordinatorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorScrollView == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.fl_next_user;
      NextUserView flNextUser = ViewBindings.findChildViewById(rootView, id);
      if (flNextUser == null) {
        break missingId;
      }

      id = R.id.fl_tool_bar;
      FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.floating_button;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.level;
      LevelText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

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

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.table_layout;
      DslTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_fans_and_follow;
      TextView tvFansAndFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFansAndFollow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.video_call;
      Button videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.viewpager2_base_info;
      ViewPager2 viewpager2BaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2BaseInfo == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views. This is the single exit that
      // returns normally; every other path leaves the block by break and ends in the throw below.
      return new FragmentPeopleIndexBinding((RelativeLayout) rootView, appbarLayout, banner,
          btnEdit, btnLive, btnSendMessage, callLayout, commonBack, commonTitle,
          coordinatorScrollView, fansLayout, flNextUser, flToolBar, floatingButton, level, line1,
          llCoverImage, llCoverLoading, llLive, llTitle, location, locationFlag, nickName,
          onlineStatus, peopleId, peopleStateLayout, rvPhoto, statusView, tableLayout,
          tvFansAndFollow, tvPrice, videoCall, viewpager2BaseInfo);
    }
    // id always comes from R, so the name resolves to a full resource name such as
    // "com.valsalor.live:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised here for a missing view, not for a dereference, so callers
    // that catch it can read the resource name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
