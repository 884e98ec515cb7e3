/*
 * Base type of the binding for the group stream layout. It holds the recycler and the stub proxy
 * that the subclass constructor hands in, and its static inflate and bind methods create a binding
 * through ViewDataBinding.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.playlist.PullStreamRecyclerView;

/**
 * Binding for R.layout.activity_group_stream. viewStubGuide wraps the ViewStub, whose view only
 * exists once it is inflated.
 */
public abstract class ActivityGroupStreamBinding extends ViewDataBinding {
  @NonNull
  public final PullStreamRecyclerView recyclerAnchor;

  /**
   * The proxy holds the ViewStub until inflation, then the inflated view and, if that layout
   * binds, its binding.
   */
  @NonNull
  public final ViewStubProxy viewStubGuide;

  protected ActivityGroupStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullStreamRecyclerView recyclerAnchor, ViewStubProxy viewStubGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once here, so they stay the same for the life of the binding.
    this.recyclerAnchor = recyclerAnchor;
    this.viewStubGuide = viewStubGuide;
  }

  @NonNull
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and passes on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_group_stream; when attachToRoot is false, root only lends its
    // layout params.
    return ViewDataBinding.<ActivityGroupStreamBinding>inflateInternal(inflater, R.layout.activity_group_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view has no layout params until it is added to a parent.
    return ViewDataBinding.<ActivityGroupStreamBinding>inflateInternal(inflater, R.layout.activity_group_stream, null, false, component);
  }

  public static ActivityGroupStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_group_stream.
    return (ActivityGroupStreamBinding)bind(component, view, R.layout.activity_group_stream);
  }
}
