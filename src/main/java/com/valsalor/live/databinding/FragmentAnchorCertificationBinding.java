/*
 * Binds fragment_anchor_certification, a ConstraintLayout holding two TextViews, a
 * FragmentContainerView fgVideo, an ImageView, an included toolbar and a start Button. bind
 * resolves the six ids in a fixed order and wraps the include in a nested CommonToolbarBinding. It
 * either returns a binding with every field set or throws NullPointerException naming the first
 * missing id. This binding only holds a reference to fgVideo and places nothing in it.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentAnchorCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorHint;

  @NonNull
  public final FragmentContainerView fgVideo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView textView3;

  private FragmentAnchorCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorHint, @NonNull FragmentContainerView fgVideo,
      @NonNull ImageView imageView2, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull Button start, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.anchorHint = anchorHint;
    this.fgVideo = fgVideo;
    this.imageView2 = imageView2;
    this.includeToolbar = includeToolbar;
    this.start = start;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument informs layout params only; the inflater is told not to attach, and
    // addView runs only when attachToParent is true, so passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_anchor_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorCertificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.anchor_hint;
      TextView anchorHint = ViewBindings.findChildViewById(rootView, id);
      if (anchorHint == null) {
        break missingId;
      }

      id = R.id.fg_video;
      FragmentContainerView fgVideo = ViewBindings.findChildViewById(rootView, id);
      if (fgVideo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The include is located by its include_toolbar id beneath rootView and then passed to
      // CommonToolbarBinding.bind, so the stored field is a binding object, not a View.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentAnchorCertificationBinding((ConstraintLayout) rootView, anchorHint, fgVideo,
          imageView2, binding_includeToolbar, start, textView3);
    }
    // For example, if start is missing, then anchor_hint, fg_video, imageView2 and include_toolbar
    // have all been found, id was last set to the start id, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
