/*
 * Maps the fragment_match_result layout, rooted in a ConstraintLayout, to ten typed views,
 * including a Banner from the imported banner library, two ImageButtons and a Button. inflate
 * builds the view tree and passes its root to bind. bind resolves each id in declaration order and
 * either returns an instance holding all ten views or throws naming the first id not found.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.youth.banner.Banner;

public final class FragmentMatchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * btnMsg here is an ImageButton, while the fragment_match_live binding types its btn_msg as a
   * Button. Each binding casts by its own layout, so the same id name may sit on different
   * classes.
   */
  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final ImageButton btnMsg;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final TextView tvLoveResult;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vUserInfo;

  private FragmentMatchResultBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageButton btnCall, @NonNull ImageButton btnMsg, @NonNull Button btnNext,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivCancel,
      @NonNull TextView tvLoveResult, @NonNull TextView tvNickname, @NonNull View vTitle,
      @NonNull View vUserInfo) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCall = btnCall;
    this.btnMsg = btnMsg;
    this.btnNext = btnNext;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.tvLoveResult = tvLoveResult;
    this.tvNickname = tvNickname;
    this.vTitle = vTitle;
    this.vUserInfo = vUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and with no parent the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_result, parent, false);
    // Attaching is done here rather than by the inflater, so root stays this layout's top view for
    // bind. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      ImageButton btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // iv_avatar is also bound in fragment_match_answer and fragment_match_live. This lookup
      // searches only under this rootView, so it finds this layout's avatar.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_love_result;
      TextView tvLoveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveResult == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_user_info;
      View vUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfo == null) {
        break missingId;
      }

      // btnCall and btnMsg share a type, as do tvLoveResult and tvNickname, and vTitle and
      // vUserInfo. Swapping any such pair would compile but bind the wrong view, so the order must
      // follow the constructor.
      return new FragmentMatchResultBinding((ConstraintLayout) rootView, banner, btnCall, btnMsg,
          btnNext, ivAvatar, ivCancel, tvLoveResult, tvNickname, vTitle, vUserInfo);
    }
    // getResourceName maps the int id back to a package:type/entry name, so a missing v_user_info
    // gives a message ending in id/v_user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
