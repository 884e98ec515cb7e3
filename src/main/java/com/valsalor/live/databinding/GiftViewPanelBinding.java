/*
 * Binds the gift_view_panel layout, whose views are merged straight into a caller-supplied parent
 * instead of sitting under a root of their own. inflate adds the content to parent and then binds
 * parent itself, so getRoot returns that parent. The three FrameLayout children are resolved from
 * it in order.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

/**
 * Binding for a layout whose root is a {@code <merge>} tag; its views are inflated directly
 * into the given parent.
 */
public final class GiftViewPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout fm1;

  @NonNull
  public final FrameLayout fm2;

  @NonNull
  public final FrameLayout fm3;

  private GiftViewPanelBinding(@NonNull View rootView, @NonNull FrameLayout fm1,
      @NonNull FrameLayout fm2, @NonNull FrameLayout fm3) {
    this.rootView = rootView;
    this.fm1 = fm1;
    this.fm2 = fm2;
    this.fm3 = fm3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull is not enforced; merged content has nothing to attach
    // to without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged views to parent, which a merge root requires.
    inflater.inflate(R.layout.gift_view_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftViewPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fm_1;
      FrameLayout fm1 = ViewBindings.findChildViewById(rootView, id);
      if (fm1 == null) {
        break missingId;
      }

      id = R.id.fm_2;
      FrameLayout fm2 = ViewBindings.findChildViewById(rootView, id);
      if (fm2 == null) {
        break missingId;
      }

      id = R.id.fm_3;
      FrameLayout fm3 = ViewBindings.findChildViewById(rootView, id);
      if (fm3 == null) {
        break missingId;
      }

      // No cast is applied, so the root is whatever view was passed to bind.
      return new GiftViewPanelBinding(rootView, fm1, fm2, fm3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
