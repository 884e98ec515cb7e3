/*
 * Binds fragment_anchor_certification_result, a ConstraintLayout with an audit Button, two audit
 * TextViews, an audit ImageView and an included toolbar exposed as a nested CommonToolbarBinding.
 * inflate produces the view and optionally attaches it. bind then looks up the five children by id
 * in a fixed order and either returns a fully populated binding or throws NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentAnchorCertificationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button auditBtn;

  @NonNull
  public final TextView auditContent;

  @NonNull
  public final ImageView auditImage;

  @NonNull
  public final TextView auditTitle;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  private FragmentAnchorCertificationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button auditBtn, @NonNull TextView auditContent, @NonNull ImageView auditImage,
      @NonNull TextView auditTitle, @NonNull CommonToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.auditBtn = auditBtn;
    this.auditContent = auditContent;
    this.auditImage = auditImage;
    this.auditTitle = auditTitle;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorCertificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorCertificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the inflated
    // root in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anchor_certification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorCertificationResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left either by the return at its end or by a break on the first null
    // lookup; the label and the String below share the name missingId, which Java allows since
    // labels have their own namespace.
    missingId: {
      id = R.id.audit_btn;
      Button auditBtn = ViewBindings.findChildViewById(rootView, id);
      if (auditBtn == null) {
        break missingId;
      }

      id = R.id.audit_content;
      TextView auditContent = ViewBindings.findChildViewById(rootView, id);
      if (auditContent == null) {
        break missingId;
      }

      id = R.id.audit_image;
      ImageView auditImage = ViewBindings.findChildViewById(rootView, id);
      if (auditImage == null) {
        break missingId;
      }

      id = R.id.audit_title;
      TextView auditTitle = ViewBindings.findChildViewById(rootView, id);
      if (auditTitle == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is checked last, so a missing toolbar is only reported when every
      // audit view was found; its nested bind runs just before the instance is built.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      return new FragmentAnchorCertificationResultBinding((ConstraintLayout) rootView, auditBtn,
          auditContent, auditImage, auditTitle, binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
