/*
 * Holds typed references to the views of the fragment_settings layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and pass the root to bind. bind
 * finds each required child by id, wraps the included toolbar in a CommonToolbarBinding, and
 * throws NullPointerException naming the first id it cannot find. All fields are final and set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from,
 * and getRoot returns that tree's root.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsalor.live.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final MaterialButton setLogout;

  @NonNull
  public final SwitchCompat switchTranslate;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every view
   * argument for null.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonToolbarBinding includeToolbar, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llTranslate, @NonNull LinearLayout llVersion,
      @NonNull MaterialButton setLogout, @NonNull SwitchCompat switchTranslate,
      @NonNull TextView tvAbout, @NonNull TextView tvCache, @NonNull TextView tvFeedback,
      @NonNull TextView tvPermission, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llCache = llCache;
    this.llTranslate = llTranslate;
    this.llVersion = llVersion;
    this.setLogout = setLogout;
    this.switchTranslate = switchTranslate;
    this.tvAbout = tvAbout;
    this.tvCache = tvCache;
    this.tvFeedback = tvFeedback;
    this.tvPermission = tvPermission;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserPolicy = tvUserPolicy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no layout params from a
    // parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root that bind needs. A non-null parent still supplies the
    // root's layout params. addView then attaches the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // findChildViewById searches the views below rootView, not rootView itself.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as its lookup succeeds, before any of the later lookups
      // run.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      // The lookups run in this fixed order and stop at the first null. For example, if both
      // ll_cache and tv_about are absent, the error names ll_cache.
      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.set_logout;
      MaterialButton setLogout = ViewBindings.findChildViewById(rootView, id);
      if (setLogout == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchCompat switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView, as the
      // fragment_settings root is when it comes from inflate. Any other root type fails with
      // ClassCastException.
      return new FragmentSettingsBinding((NestedScrollView) rootView, binding_includeToolbar,
          llCache, llTranslate, llVersion, setLogout, switchTranslate, tvAbout, tvCache, tvFeedback,
          tvPermission, tvPrivacyPolicy, tvUserPolicy);
    }
    // For example, a missing ll_cache gives "Missing required view with ID:
    // com.valsalor.live:id/ll_cache".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
