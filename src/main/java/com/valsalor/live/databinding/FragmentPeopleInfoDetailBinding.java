/*
 * Binds the widgets of the fragment_people_info_detail layout, whose root is a NestedScrollView,
 * to typed final fields. inflate creates the layout and hands its root to bind. bind finds all 11
 * child views by id in a fixed order and builds the object only when each one exists. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.ClassLabelView;
import com.valsalor.live.common.widget.GiftListView;
import com.valsalor.live.common.widget.UserScoreView;

/**
 * Constructed only by bind, so every public field holds a found, non-null view.
 */
public final class FragmentPeopleInfoDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView basicAge;

  @NonNull
  public final TextView basicGender;

  @NonNull
  public final LinearLayoutCompat basicInfo;

  @NonNull
  public final GiftListView giftListView;

  @NonNull
  public final ClassLabelView labelView;

  @NonNull
  public final TextView peopleDescContent;

  @NonNull
  public final TextView peopleDescTitle;

  @NonNull
  public final TextView peopleGiftTitle;

  @NonNull
  public final TextView peopleTagTitle;

  @NonNull
  public final AppCompatRatingBar scoreBar;

  @NonNull
  public final UserScoreView scoreView;

  /**
   * Argument order must match the call in bind; several parameters are TextViews, so a swap would
   * compile and mis-wire fields.
   */
  private FragmentPeopleInfoDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView basicAge, @NonNull TextView basicGender,
      @NonNull LinearLayoutCompat basicInfo, @NonNull GiftListView giftListView,
      @NonNull ClassLabelView labelView, @NonNull TextView peopleDescContent,
      @NonNull TextView peopleDescTitle, @NonNull TextView peopleGiftTitle,
      @NonNull TextView peopleTagTitle, @NonNull AppCompatRatingBar scoreBar,
      @NonNull UserScoreView scoreView) {
    this.rootView = rootView;
    this.basicAge = basicAge;
    this.basicGender = basicGender;
    this.basicInfo = basicInfo;
    this.giftListView = giftListView;
    this.labelView = labelView;
    this.peopleDescContent = peopleDescContent;
    this.peopleDescTitle = peopleDescTitle;
    this.peopleGiftTitle = peopleGiftTitle;
    this.peopleTagTitle = peopleTagTitle;
    this.scoreBar = scoreBar;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, not parent. Attachment is
    // done by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_people_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout, or the cast at construction throws
   * ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static FragmentPeopleInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing id available after a break. For example,
      // a missing gift_list_view stops the search with id equal to R.id.gift_list_view.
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

      id = R.id.gift_list_view;
      GiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.label_view;
      ClassLabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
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

      id = R.id.people_tag_title;
      TextView peopleTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleTagTitle == null) {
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

      // Reached only after all 11 lookups returned non-null views.
      return new FragmentPeopleInfoDetailBinding((NestedScrollView) rootView, basicAge, basicGender,
          basicInfo, giftListView, labelView, peopleDescContent, peopleDescTitle, peopleGiftTitle,
          peopleTagTitle, scoreBar, scoreView);
    }
    // Runs only after a break, so id names a view that is absent from rootView's subtree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
