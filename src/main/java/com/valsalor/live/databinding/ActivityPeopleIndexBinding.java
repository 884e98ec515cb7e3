/*
 * Holds direct references to the views of the activity_people_index layout, so screen code can
 * reach them without findViewById. Callers get an instance through the static inflate or bind
 * methods. These hand the layout id to ViewDataBinding, which builds the concrete subclass; that
 * subclass locates the views and passes them to the protected constructor, which fills each final
 * field once. The fields then point into that one view tree for the binding's lifetime. Overloads
 * without a component argument pass DataBindingUtil's default component, while the deprecated
 * overloads let the caller supply one.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;
import com.valsalor.live.common.widget.NextUserView;
import com.youth.banner.Banner;

/**
 * Abstract because the concrete subclass decides how each view is located in the inflated tree and
 * hands the results up through the protected constructor.
 */
public abstract class ActivityPeopleIndexBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnEdit;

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
  public final TextView fansCount;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final NextUserView flNextUser;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ImageButton floatingButton;

  @NonNull
  public final LevelText level;

  @NonNull
  public final View line1;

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
  public final DslTabLayout tableLayout;

  @NonNull
  public final Button videoCall;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager2 viewpager2BaseInfo;

  /**
   * Views are stored in exactly the order of these parameters, and several share a type: six are
   * TextView and four are LinearLayout. Swapping, say, nickName and peopleId in a subclass call
   * would still compile and silently wire each field to the other view. _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected ActivityPeopleIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Banner banner, ImageView btnEdit, Button btnSendMessage,
      LinearLayout callLayout, ImageView commonBack, TextView commonTitle,
      CoordinatorLayout coordinatorScrollView, TextView fansCount, LinearLayout fansLayout,
      NextUserView flNextUser, FrameLayout flToolBar, ImageButton floatingButton, LevelText level,
      View line1, LinearLayout llTitle, TextView location, ImageView locationFlag, TextView nickName,
      TextView onlineStatus, TextView peopleId, LinearLayout peopleStateLayout,
      RecyclerView rvPhoto, DslTabLayout tableLayout, Button videoCall, View viewStatus,
      ViewPager2 viewpager2BaseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.btnEdit = btnEdit;
    this.btnSendMessage = btnSendMessage;
    this.callLayout = callLayout;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.coordinatorScrollView = coordinatorScrollView;
    this.fansCount = fansCount;
    this.fansLayout = fansLayout;
    this.flNextUser = flNextUser;
    this.flToolBar = flToolBar;
    this.floatingButton = floatingButton;
    this.level = level;
    this.line1 = line1;
    this.llTitle = llTitle;
    this.location = location;
    this.locationFlag = locationFlag;
    this.nickName = nickName;
    this.onlineStatus = onlineStatus;
    this.peopleId = peopleId;
    this.peopleStateLayout = peopleStateLayout;
    this.rvPhoto = rvPhoto;
    this.tableLayout = tableLayout;
    this.videoCall = videoCall;
    this.viewStatus = viewStatus;
    this.viewpager2BaseInfo = viewpager2BaseInfo;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root, if given, only
   * supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ActivityPeopleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to activity_people_index, and inflateInternal returns the
    // binding built for that layout.
    return ViewDataBinding.<ActivityPeopleIndexBinding>inflateInternal(inflater, R.layout.activity_people_index, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ActivityPeopleIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPeopleIndexBinding>inflateInternal(inflater, R.layout.activity_people_index, null, false, component);
  }

  /**
   * Wraps an already inflated tree, and the view passed in must be the root of
   * activity_people_index.
   */
  public static ActivityPeopleIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeopleIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for the given layout id, and the cast relies on that
    // layout mapping to this class.
    return (ActivityPeopleIndexBinding)bind(component, view, R.layout.activity_people_index);
  }
}
