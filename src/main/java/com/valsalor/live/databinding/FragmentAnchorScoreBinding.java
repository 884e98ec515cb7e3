/*
 * Binds the fragment_anchor_score layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up seven child views by ID and stores them, with the root, in one
 * immutable holder. The references are fixed at construction, so a holder stays tied to the tree
 * it was bound from. If any child is absent, bind throws a NullPointerException naming the first
 * missing ID rather than returning a holder with a null field.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

public final class FragmentAnchorScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView commonRightTv;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final AppCompatRatingBar scoreBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final RecyclerView tagList;

  private FragmentAnchorScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView commonRightTv,
      @NonNull TextView commonTitle, @NonNull TextView nickName,
      @NonNull AppCompatRatingBar scoreBar, @NonNull Button submit,
      @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commonRightTv = commonRightTv;
    this.commonTitle = commonTitle;
    this.nickName = nickName;
    this.scoreBar = scoreBar;
    this.submit = submit;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // returned view stays the layout's own root, which bind needs. Attaching then happens by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anchor_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are checked in field order, and id keeps the last one tried. With both nick_name and
    // tag_list absent, the block breaks at nick_name and only that ID is reported.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.common_right_tv;
      ImageView commonRightTv = ViewBindings.findChildViewById(rootView, id);
      if (commonRightTv == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.score_bar;
      AppCompatRatingBar scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      return new FragmentAnchorScoreBinding((LinearLayout) rootView, avatar, commonRightTv,
          commonTitle, nickName, scoreBar, submit, tagList);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
