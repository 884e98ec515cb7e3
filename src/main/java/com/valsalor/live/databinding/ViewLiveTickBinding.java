/*
 * Attaches the view_live_tick layout to a container the caller supplies and binds six children: a
 * spacer, a confirm frame, and four text views for cancel, confirm, the payment content and a tag.
 * inflate always binds the container itself, so getRoot returns that container. bind checks the
 * six ids in a fixed order and either returns a complete binding or throws for the first one not
 * found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

import java.util.Objects;

public final class ViewLiveTickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Space only reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space spaceMid;

  @NonNull
  public final FrameLayout subSure;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNeedPayContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTag;

  private ViewLiveTickBinding(@NonNull View rootView, @NonNull Space spaceMid,
      @NonNull FrameLayout subSure, @NonNull TextView tvCancel,
      @NonNull TextView tvNeedPayContent, @NonNull TextView tvSure, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.spaceMid = spaceMid;
    this.subSure = subSure;
    this.tvCancel = tvCancel;
    this.tvNeedPayContent = tvNeedPayContent;
    this.tvSure = tvSure;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_live_tick, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveTickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // For example, if space_mid, sub_sure and tv_cancel are found but tv_need_pay_content is not,
    // id holds tv_need_pay_content at the break. tv_sure and tv_tag are never searched, and that
    // name appears in the exception.
    missingId: {
      id = R.id.space_mid;
      Space spaceMid = ViewBindings.findChildViewById(rootView, id);
      if (spaceMid == null) {
        break missingId;
      }

      id = R.id.sub_sure;
      FrameLayout subSure = ViewBindings.findChildViewById(rootView, id);
      if (subSure == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_content;
      TextView tvNeedPayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view, so every field of the
      // binding is non-null.
      return new ViewLiveTickBinding(rootView, spaceMid, subSure, tvCancel, tvNeedPayContent,
          tvSure, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
