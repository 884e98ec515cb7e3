/*
 * Binds the popup_live_winning layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id, casts the root to
 * ConstraintLayout and packs everything into one immutable holder. The root appears twice, as
 * getRoot() and as liveWinningRoot, and both are the same object. If any child is missing from the
 * inflated tree, bind throws a NullPointerException naming that resource, so a caller receives
 * either a fully populated binding or none.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class PopupLiveWinningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWinningBg;

  @NonNull
  public final ConstraintLayout liveWinningRoot;

  @NonNull
  public final ConstraintLayout llWinnings;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTimesTag;

  @NonNull
  public final TextView tvWinningGold;

  @NonNull
  public final TextView tvWinningTimes;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found; all fields are final and never reassigned.
   */
  private PopupLiveWinningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWinningBg, @NonNull ConstraintLayout liveWinningRoot,
      @NonNull ConstraintLayout llWinnings, @NonNull TextView textView2,
      @NonNull TextView tvTimesTag, @NonNull TextView tvWinningGold,
      @NonNull TextView tvWinningTimes) {
    this.rootView = rootView;
    this.ivWinningBg = ivWinningBg;
    this.liveWinningRoot = liveWinningRoot;
    this.llWinnings = llWinnings;
    this.textView2 = textView2;
    this.tvTimesTag = tvTimesTag;
    this.tvWinningGold = tvWinningGold;
    this.tvWinningTimes = tvWinningTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveWinningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with a null parent no layout params are generated, so the
    // root's own layout attributes that depend on a parent are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with true would return
    // parent instead of the layout root that bind must cast; parent still supplies layout params,
    // and attachToParent true requires a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.popup_live_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveWinningBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_winning_bg;
      // The generic result type is inferred from the variable, so a view with this id but of
      // another class fails with ClassCastException here, not with the missing-id error.
      ImageView ivWinningBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWinningBg == null) {
        break missingId;
      }

      // The layout's root is itself this ConstraintLayout, so a cast replaces a lookup; it runs
      // only after iv_winning_bg was found, so a view of the wrong type is reported only if that
      // first lookup succeeds.
      ConstraintLayout liveWinningRoot = (ConstraintLayout) rootView;

      id = R.id.ll_winnings;
      ConstraintLayout llWinnings = ViewBindings.findChildViewById(rootView, id);
      if (llWinnings == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_times_tag;
      TextView tvTimesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTag == null) {
        break missingId;
      }

      id = R.id.tv_winning_gold;
      TextView tvWinningGold = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningGold == null) {
        break missingId;
      }

      id = R.id.tv_winning_times;
      TextView tvWinningTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningTimes == null) {
        break missingId;
      }

      return new PopupLiveWinningBinding((ConstraintLayout) rootView, ivWinningBg,
          liveWinningRoot, llWinnings, textView2, tvTimesTag, tvWinningGold, tvWinningTimes);
    }
    // Reached only by a break, with id holding the first lookup that failed; for example, a tree
    // lacking both ll_winnings and tv_winning_gold reports only ll_winnings, because the lookups
    // stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
