/*
 * Wraps one inflated item_video_player view tree and holds its twenty child views as final fields,
 * so callers reach them without repeated lookups. Either inflate overload builds the tree from the
 * layout resource and hands its root to bind. bind finds each child by id and passes them all to
 * the private constructor. It throws instead of returning a partly filled binding, so every field
 * is non-null once an instance exists. The root must be a ConstraintLayout, because bind casts it
 * to one.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;
import com.valsalor.live.common.widget.LivePlayingAnimatorView;

public final class ItemVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LivePlayingAnimatorView btnLive;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageButton ibTalk;

  @NonNull
  public final ImageButton ibVideo;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivHeadAttention;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivStartPlayIcon;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LevelText level;

  @NonNull
  public final LinearLayout llLive;

  /**
   * Held as a FrameLayout, the type bind looks it up as, so code using it must stay within
   * FrameLayout and View methods.
   */
  @NonNull
  public final FrameLayout llLocked;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final LinearLayout peopleStateLayout;

  /**
   * The binding only stores this TextureView; nothing here touches its surface or listeners.
   */
  @NonNull
  public final TextureView play;

  @NonNull
  public final TextView tvLocked;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvZan;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored unchanged in the field of the same name.
   */
  private ItemVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivePlayingAnimatorView btnLive, @NonNull FrameLayout flVideo,
      @NonNull ImageButton ibTalk, @NonNull ImageButton ibVideo, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivHeadAttention, @NonNull ImageView ivLocked,
      @NonNull ImageView ivPreviewImage, @NonNull ImageView ivStartPlayIcon,
      @NonNull ImageView ivZan, @NonNull LevelText level, @NonNull LinearLayout llLive,
      @NonNull FrameLayout llLocked, @NonNull LinearLayout llZan, @NonNull TextView onlineStatus,
      @NonNull LinearLayout peopleStateLayout, @NonNull TextureView play,
      @NonNull TextView tvLocked, @NonNull TextView tvNickname, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.btnLive = btnLive;
    this.flVideo = flVideo;
    this.ibTalk = ibTalk;
    this.ibVideo = ibVideo;
    this.ivHead = ivHead;
    this.ivHeadAttention = ivHeadAttention;
    this.ivLocked = ivLocked;
    this.ivPreviewImage = ivPreviewImage;
    this.ivStartPlayIcon = ivStartPlayIcon;
    this.ivZan = ivZan;
    this.level = level;
    this.llLive = llLive;
    this.llLocked = llLocked;
    this.llZan = llZan;
    this.onlineStatus = onlineStatus;
    this.peopleStateLayout = peopleStateLayout;
    this.play = play;
    this.tvLocked = tvLocked;
    this.tvNickname = tvNickname;
    this.tvZan = tvZan;
  }

  /**
   * Returns the same root on each call: the one inflate created or the one passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root's own
   * layout_ attributes have no parent to turn them into layout params.
   */
  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies the root's layout
   * params, then calls addView itself when asked. Passing attachToParent true therefore requires a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves id naming exactly
    // the missing view and control drops to the throw below. Lookups run in field order and stop
    // at the first miss: if both iv_zan and tv_zan are absent, only iv_zan is reported.
    missingId: {
      id = R.id.btn_live;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no child has the id; a match of the wrong type fails with ClassCastException at
      // this assignment.
      LivePlayingAnimatorView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ib_talk;
      ImageButton ibTalk = ViewBindings.findChildViewById(rootView, id);
      if (ibTalk == null) {
        break missingId;
      }

      id = R.id.ib_video;
      ImageButton ibVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibVideo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_attention;
      ImageView ivHeadAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAttention == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_start_play_icon;
      ImageView ivStartPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.level;
      LevelText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_locked;
      FrameLayout llLocked = ViewBindings.findChildViewById(rootView, id);
      if (llLocked == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.people_state_layout;
      LinearLayout peopleStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleStateLayout == null) {
        break missingId;
      }

      id = R.id.play;
      TextureView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_locked;
      TextView tvLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocked == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Casting the root here means a root of any type other than ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new ItemVideoPlayerBinding((ConstraintLayout) rootView, btnLive, flVideo, ibTalk,
          ibVideo, ivHead, ivHeadAttention, ivLocked, ivPreviewImage, ivStartPlayIcon, ivZan, level,
          llLive, llLocked, llZan, onlineStatus, peopleStateLayout, play, tvLocked, tvNickname,
          tvZan);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
