/*
 * Holds typed references to each child view of item_rank_top_three, whose root is a
 * ConstraintLayout. inflate creates the layout without attaching it, optionally adds it to the
 * parent, then calls bind. bind looks up all twenty-five children by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. Once constructed,
 * every field is final and non-null, so callers can set text and images without null checks.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;

/** 排行前几名展示布局。 */
public final class ItemRankTopThreeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * flNo4 and llNo4 are separate bindings, a FrameLayout and a LinearLayout, with ids fl_no_4 and
   * ll_no_4. Keep their types in step with the layout: a type mismatch throws ClassCastException
   * inside bind rather than the missing-view exception.
   */
  @NonNull public final FrameLayout flNo4;

  /**
   * flTop1, flTop2 and flTop3 bind fl_top_1 to fl_top_3, and the numeric suffix in each field name
   * matches the one in its id.
   */
  @NonNull public final FrameLayout flTop1;

  @NonNull public final FrameLayout flTop2;

  @NonNull public final FrameLayout flTop3;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing. Holding references lets callers
   * reposition them, which moves every view constrained to them.
   */
  @NonNull public final Guideline guideline1;

  @NonNull public final Guideline guideline2;

  /**
   * The four avatar fields bind iv_avatar_top1 to iv_avatar_top4, which have no underscore before
   * the digit, unlike the fl_ and tv_ ids.
   */
  @NonNull public final ShapeableImageView ivAvatarTop1;

  @NonNull public final ShapeableImageView ivAvatarTop2;

  @NonNull public final ShapeableImageView ivAvatarTop3;

  @NonNull public final ShapeableImageView ivAvatarTop4;

  @NonNull public final ImageView ivRankBottom;

  @NonNull public final LinearLayout llNo4;

  /**
   * middleLine is a Space, which takes up room in the layout but draws nothing.
   */
  @NonNull public final Space middleLine;

  /**
   * Text fields come in groups of three for each suffix 1 to 4: tvNoN, tvNoNName and tvNoNScore.
   */
  @NonNull public final TextView tvNo1;

  @NonNull public final TextView tvNo1Name;

  @NonNull public final TextView tvNo1Score;

  @NonNull public final TextView tvNo2;

  @NonNull public final TextView tvNo2Name;

  @NonNull public final TextView tvNo2Score;

  @NonNull public final TextView tvNo3;

  @NonNull public final TextView tvNo3Name;

  @NonNull public final TextView tvNo3Score;

  @NonNull public final TextView tvNo4;

  /**
   * tvNo4Name and tvNo4Score bind tv_no4_name and tv_no4_score. These lack the underscore used in
   * tv_no_4 and in the ids for suffixes 1 to 3. If the layout id is renamed to match the others,
   * the lookup in bind must be renamed with it.
   */
  @NonNull public final TextView tvNo4Name;

  @NonNull public final TextView tvNo4Score;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private ItemRankTopThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNo4, @NonNull FrameLayout flTop1, @NonNull FrameLayout flTop2,
      @NonNull FrameLayout flTop3, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ShapeableImageView ivAvatarTop1, @NonNull ShapeableImageView ivAvatarTop2,
      @NonNull ShapeableImageView ivAvatarTop3, @NonNull ShapeableImageView ivAvatarTop4,
      @NonNull ImageView ivRankBottom, @NonNull LinearLayout llNo4, @NonNull Space middleLine,
      @NonNull TextView tvNo1, @NonNull TextView tvNo1Name, @NonNull TextView tvNo1Score,
      @NonNull TextView tvNo2, @NonNull TextView tvNo2Name, @NonNull TextView tvNo2Score,
      @NonNull TextView tvNo3, @NonNull TextView tvNo3Name, @NonNull TextView tvNo3Score,
      @NonNull TextView tvNo4, @NonNull TextView tvNo4Name, @NonNull TextView tvNo4Score) {
    this.rootView = rootView;
    this.flNo4 = flNo4;
    this.flTop1 = flTop1;
    this.flTop2 = flTop2;
    this.flTop3 = flTop3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAvatarTop1 = ivAvatarTop1;
    this.ivAvatarTop2 = ivAvatarTop2;
    this.ivAvatarTop3 = ivAvatarTop3;
    this.ivAvatarTop4 = ivAvatarTop4;
    this.ivRankBottom = ivRankBottom;
    this.llNo4 = llNo4;
    this.middleLine = middleLine;
    this.tvNo1 = tvNo1;
    this.tvNo1Name = tvNo1Name;
    this.tvNo1Score = tvNo1Score;
    this.tvNo2 = tvNo2;
    this.tvNo2Name = tvNo2Name;
    this.tvNo2Score = tvNo2Score;
    this.tvNo3 = tvNo3;
    this.tvNo3Name = tvNo3Name;
    this.tvNo3Score = tvNo3Score;
    this.tvNo4 = tvNo4;
    this.tvNo4Name = tvNo4Name;
    this.tvNo4Score = tvNo4Score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so bind always receives
    // the layout's own root. Had the inflater attached it, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_rank_top_three, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTopThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the
    // exception, with id still holding the id that failed. For example, if tv_no_2 is absent, the
    // views from fl_no_4 through tv_no_1_score are found, id is left at R.id.tv_no_2, and the
    // message names that id.
    missingId: {
      // Lookups search beneath rootView, so an id set on the root itself is not matched here.
      id = R.id.fl_no_4;
      FrameLayout flNo4 = ViewBindings.findChildViewById(rootView, id);
      if (flNo4 == null) {
        break missingId;
      }

      id = R.id.fl_top_1;
      FrameLayout flTop1 = ViewBindings.findChildViewById(rootView, id);
      if (flTop1 == null) {
        break missingId;
      }

      id = R.id.fl_top_2;
      FrameLayout flTop2 = ViewBindings.findChildViewById(rootView, id);
      if (flTop2 == null) {
        break missingId;
      }

      id = R.id.fl_top_3;
      FrameLayout flTop3 = ViewBindings.findChildViewById(rootView, id);
      if (flTop3 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top1;
      ShapeableImageView ivAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top2;
      ShapeableImageView ivAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top3;
      ShapeableImageView ivAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top4;
      ShapeableImageView ivAvatarTop4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop4 == null) {
        break missingId;
      }

      id = R.id.iv_rank_bottom;
      ImageView ivRankBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBottom == null) {
        break missingId;
      }

      id = R.id.ll_no_4;
      LinearLayout llNo4 = ViewBindings.findChildViewById(rootView, id);
      if (llNo4 == null) {
        break missingId;
      }

      id = R.id.middle_line;
      Space middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_no_1;
      TextView tvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tv_no_1_name;
      TextView tvNo1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1Name == null) {
        break missingId;
      }

      id = R.id.tv_no_1_score;
      TextView tvNo1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1Score == null) {
        break missingId;
      }

      id = R.id.tv_no_2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_no_2_name;
      TextView tvNo2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Name == null) {
        break missingId;
      }

      id = R.id.tv_no_2_score;
      TextView tvNo2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Score == null) {
        break missingId;
      }

      id = R.id.tv_no_3;
      TextView tvNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3 == null) {
        break missingId;
      }

      id = R.id.tv_no_3_name;
      TextView tvNo3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3Name == null) {
        break missingId;
      }

      id = R.id.tv_no_3_score;
      TextView tvNo3Score = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3Score == null) {
        break missingId;
      }

      id = R.id.tv_no_4;
      TextView tvNo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo4 == null) {
        break missingId;
      }

      id = R.id.tv_no4_name;
      TextView tvNo4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNo4Name == null) {
        break missingId;
      }

      id = R.id.tv_no4_score;
      TextView tvNo4Score = ViewBindings.findChildViewById(rootView, id);
      if (tvNo4Score == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type fails here, with ClassCastException.
      return new ItemRankTopThreeBinding((ConstraintLayout) rootView, flNo4, flTop1, flTop2, flTop3,
          guideline1, guideline2, ivAvatarTop1, ivAvatarTop2, ivAvatarTop3, ivAvatarTop4,
          ivRankBottom, llNo4, middleLine, tvNo1, tvNo1Name, tvNo1Score, tvNo2, tvNo2Name, tvNo2Score,
          tvNo3, tvNo3Name, tvNo3Score, tvNo4, tvNo4Name, tvNo4Score);
    }
    // getResourceName renders the numeric id in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
