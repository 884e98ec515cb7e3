/*
 * Holds typed references to the views of the fragment_user_data layout, whose root is a
 * ConstraintLayout. The layout holds an avatar area, a name input, a radio group with two
 * AppCompatRadioButton entries, several text views, a submit button and an included toolbar. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds fourteen children by
 * id in a fixed order, wraps the toolbar in a CommonToolbarBinding, and throws
 * NullPointerException naming the first id it cannot find. The private constructor sets every
 * final field once, so the binding stays tied to that one tree.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commonAvatarLayout;

  @NonNull
  public final ImageView commonCheckMarIv;

  @NonNull
  public final AppCompatRadioButton commonGenderMan;

  @NonNull
  public final AppCompatRadioButton commonGenderWoman;

  @NonNull
  public final EditText commonNameInput;

  @NonNull
  public final RadioGroup commonSexGroup;

  @NonNull
  public final MaterialButton commonSubmitBtn;

  @NonNull
  public final TextView commonTextview;

  @NonNull
  public final TextView commonTextview1;

  @NonNull
  public final TextView commonTextview3;

  @NonNull
  public final TextView commonTextview4;

  @NonNull
  public final ShapeableImageView commonUserAvatar;

  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvCommonCountry;

  /**
   * Private so that bind is the only way to build an instance, and bind has already checked every
   * view argument for null.
   */
  private FragmentUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commonAvatarLayout, @NonNull ImageView commonCheckMarIv,
      @NonNull AppCompatRadioButton commonGenderMan,
      @NonNull AppCompatRadioButton commonGenderWoman, @NonNull EditText commonNameInput,
      @NonNull RadioGroup commonSexGroup, @NonNull MaterialButton commonSubmitBtn,
      @NonNull TextView commonTextview, @NonNull TextView commonTextview1,
      @NonNull TextView commonTextview3, @NonNull TextView commonTextview4,
      @NonNull ShapeableImageView commonUserAvatar, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull TextView tvCommonCountry) {
    this.rootView = rootView;
    this.commonAvatarLayout = commonAvatarLayout;
    this.commonCheckMarIv = commonCheckMarIv;
    this.commonGenderMan = commonGenderMan;
    this.commonGenderWoman = commonGenderWoman;
    this.commonNameInput = commonNameInput;
    this.commonSexGroup = commonSexGroup;
    this.commonSubmitBtn = commonSubmitBtn;
    this.commonTextview = commonTextview;
    this.commonTextview1 = commonTextview1;
    this.commonTextview3 = commonTextview3;
    this.commonTextview4 = commonTextview4;
    this.commonUserAvatar = commonUserAvatar;
    this.includeToolbar = includeToolbar;
    this.tvCommonCountry = tvCommonCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // rather than the layout root that bind casts. A non-null parent still supplies layout params.
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.common_avatar_layout;
      // findChildViewById searches only the views below rootView. The lookups run in this fixed
      // order and stop at the first null, so if common_submit_btn and tv_common_country are both
      // absent, the error names common_submit_btn.
      FrameLayout commonAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarLayout == null) {
        break missingId;
      }

      id = R.id.common_check_mar_iv;
      ImageView commonCheckMarIv = ViewBindings.findChildViewById(rootView, id);
      if (commonCheckMarIv == null) {
        break missingId;
      }

      id = R.id.common_gender_man;
      AppCompatRadioButton commonGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (commonGenderMan == null) {
        break missingId;
      }

      id = R.id.common_gender_woman;
      AppCompatRadioButton commonGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (commonGenderWoman == null) {
        break missingId;
      }

      id = R.id.common_name_input;
      EditText commonNameInput = ViewBindings.findChildViewById(rootView, id);
      if (commonNameInput == null) {
        break missingId;
      }

      id = R.id.common_sex_group;
      RadioGroup commonSexGroup = ViewBindings.findChildViewById(rootView, id);
      if (commonSexGroup == null) {
        break missingId;
      }

      id = R.id.common_submit_btn;
      MaterialButton commonSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonSubmitBtn == null) {
        break missingId;
      }

      id = R.id.common_textview;
      TextView commonTextview = ViewBindings.findChildViewById(rootView, id);
      if (commonTextview == null) {
        break missingId;
      }

      id = R.id.common_textview1;
      TextView commonTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (commonTextview1 == null) {
        break missingId;
      }

      id = R.id.common_textview3;
      TextView commonTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (commonTextview3 == null) {
        break missingId;
      }

      id = R.id.common_textview4;
      TextView commonTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (commonTextview4 == null) {
        break missingId;
      }

      id = R.id.common_user_avatar;
      ShapeableImageView commonUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonUserAvatar == null) {
        break missingId;
      }

      // The toolbar is looked up thirteenth, as a plain View, and is wrapped by
      // CommonToolbarBinding.bind only after the twelve lookups above have all succeeded.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      // tv_common_country is the last lookup, so the constructor below runs only when all fourteen
      // ids were found.
      id = R.id.tv_common_country;
      TextView tvCommonCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCountry == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, as the
      // fragment_user_data root is when it comes from inflate. Any other type fails with
      // ClassCastException.
      return new FragmentUserDataBinding((ConstraintLayout) rootView, commonAvatarLayout,
          commonCheckMarIv, commonGenderMan, commonGenderWoman, commonNameInput, commonSexGroup,
          commonSubmitBtn, commonTextview, commonTextview1, commonTextview3, commonTextview4,
          commonUserAvatar, binding_includeToolbar, tvCommonCountry);
    }
    // For example, a missing tv_common_country gives "Missing required view with ID:
    // com.valsalor.live:id/tv_common_country".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view reaches callers as a NullPointerException whose message holds the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
