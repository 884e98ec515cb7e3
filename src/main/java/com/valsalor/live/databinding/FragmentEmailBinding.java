/*
 * Binds the fragment_email layout by inflating it or taking an existing view tree, then looking up
 * eight required children by id and keeping them as final fields next to the root
 * ConstraintLayout. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only when every reference was found. The toolbar child is
 * kept as its own CommonToolbarBinding rather than as a plain view.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText etEd;

  @NonNull
  public final ImageView ivClean;

  /**
   * Not a view but the nested binding for the included toolbar, built in bind from the view found
   * under the title id.
   */
  @NonNull
  public final CommonToolbarBinding title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendCode;

  private FragmentEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edCode,
      @NonNull EditText etEd, @NonNull ImageView ivClean, @NonNull CommonToolbarBinding title,
      @NonNull TextView tvCode, @NonNull TextView tvEd, @NonNull TextView tvLogin,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.etEd = etEd;
    this.ivClean = ivClean;
    this.title = title;
    this.tvCode = tvCode;
    this.tvEd = tvEd;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are absent the error names the earliest
    // one checked: with tv_code and tv_login both missing, id is still tv_code when the break
    // fires.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.et_ed;
      EditText etEd = ViewBindings.findChildViewById(rootView, id);
      if (etEd == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      CommonToolbarBinding binding_title = CommonToolbarBinding.bind(title);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_ed;
      TextView tvEd = ViewBindings.findChildViewById(rootView, id);
      if (tvEd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Every lookup has passed by here; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentEmailBinding((ConstraintLayout) rootView, edCode, etEd, ivClean,
          binding_title, tvCode, tvEd, tvLogin, tvSendCode);
    }
    // Reached only through a break, with id still holding the failing lookup, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
