/*
 * Holds the views of the activity_ranks layout: a back ImageView, the ConstraintLayout root, a
 * DslTabLayout, a title TextView, a status View and a ViewPager. Instances come from the static
 * inflate or bind methods, which route through ViewDataBinding with the activity_ranks layout id.
 * The concrete subclass locates the views and gives them to the protected constructor, which
 * stores each one in a final field.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.valsalor.live.R;

public abstract class ActivityRanksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final DslTabLayout tableLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views must be passed in parameter order. rootBg receives the layout's root view, since the
   * concrete binding supplies slot 0 of its bindings array here.
   */
  protected ActivityRanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ConstraintLayout rootBg, DslTabLayout tableLayout, TextView tvTitle,
      View viewStatus, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rootBg = rootBg;
    this.tableLayout = tableLayout;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
    this.viewpager = viewpager;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRanksBinding>inflateInternal(inflater, R.layout.activity_ranks, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static ActivityRanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRanksBinding>inflateInternal(inflater, R.layout.activity_ranks, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_ranks layout.
   */
  public static ActivityRanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind mapping the activity_ranks layout id to this class.
    return (ActivityRanksBinding)bind(component, view, R.layout.activity_ranks);
  }
}
