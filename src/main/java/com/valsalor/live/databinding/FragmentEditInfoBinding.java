/*
 * Provides typed access to the fragment_edit_info layout: an avatar image in a FrameLayout, five
 * SettingItemView rows, a submit button and an included toolbar. inflate creates the tree,
 * attaches it to a parent only on request, and always passes it to bind. bind looks up each
 * required id under the root in a set order and throws, with the resource name, at the first one
 * it cannot find. The toolbar include is wrapped in its own binding. The private constructor,
 * called only from bind, just stores the results, so a returned binding never holds a null
 * reference.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.SettingItemView;

public final class FragmentEditInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts to LinearLayout, so any other root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  /**
   * A nested binding, not a view. The toolbar's inner views are reached through its fields, and
   * its root is the view found under include_toolbar.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  /**
   * The row fields are typed as SettingItemView, and findChildViewById's generic result is
   * assigned straight to that type. If the view under that id has a different class, bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SettingItemView itemBirthday;

  @NonNull
  public final SettingItemView itemCountry;

  @NonNull
  public final SettingItemView itemGender;

  @NonNull
  public final SettingItemView itemNickName;

  @NonNull
  public final SettingItemView itemSign;

  @NonNull
  public final Button submit;

  /**
   * Only stores references. Five parameters share the SettingItemView type, so keep them and the
   * arguments in bind in the same order, because a swap would still compile.
   */
  private FragmentEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull FrameLayout avatarLayout,
      @NonNull CommonToolbarBinding includeToolbar, @NonNull SettingItemView itemBirthday,
      @NonNull SettingItemView itemCountry, @NonNull SettingItemView itemGender,
      @NonNull SettingItemView itemNickName, @NonNull SettingItemView itemSign,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.includeToolbar = includeToolbar;
    this.itemBirthday = itemBirthday;
    this.itemCountry = itemCountry;
    this.itemGender = itemGender;
    this.itemNickName = itemNickName;
    this.itemSign = itemSign;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_edit_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this labeled block, jumping past the return to the throw,
    // with id holding the failed lookup.
    missingId: {
      // id is updated before each lookup so the error names the view that failed. Checks run in
      // this order, so the first missing view is the one reported.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Errors for views inside the included layout come from CommonToolbarBinding.bind, not from
      // this method's missingId path.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.item_birthday;
      SettingItemView itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_country;
      SettingItemView itemCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.item_gender;
      SettingItemView itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_nick_name;
      SettingItemView itemNickName = ViewBindings.findChildViewById(rootView, id);
      if (itemNickName == null) {
        break missingId;
      }

      id = R.id.item_sign;
      SettingItemView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every argument is non-null.
      return new FragmentEditInfoBinding((LinearLayout) rootView, avatar, avatarLayout,
          binding_includeToolbar, itemBirthday, itemCountry, itemGender, itemNickName, itemSign,
          submit);
    }
    // Resolves the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
