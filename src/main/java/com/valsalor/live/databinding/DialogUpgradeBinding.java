/*
 * Binds the dialog_upgrade layout to typed fields: a FrameLayout root holding an upgrade
 * MaterialButton and two AppCompatTextViews. Both inflate overloads funnel into bind, which can
 * also be called directly on an already inflated view. bind looks up each child by id and throws
 * if any is absent. The constructor is private and only reached after every lookup succeeds, so a
 * returned instance never has a null field.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsalor.live.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton mbUpgrade;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogUpgradeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton mbUpgrade,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.mbUpgrade = mbUpgrade;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the next step, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that was missing and the message below reports the first
    // absent one in lookup order.
    missingId: {
      id = R.id.mb_upgrade;
      MaterialButton mbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mbUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogUpgradeBinding((FrameLayout) rootView, mbUpgrade, tvCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
