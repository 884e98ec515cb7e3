/*
 * Wraps one inflated item_rank_live_room layout and holds typed references to its child views, so
 * callers avoid repeated lookups. Either inflate builds the layout and hands it to bind, or bind
 * is called on a view that is already inflated. bind resolves each child by id and returns the
 * holder, or throws if any child is absent. The root FrameLayout is exposed both through getRoot
 * and as flRoot.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.LevelText;

/** 直播间排行子项。 */
public final class ItemRankLiveRoomBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root to FrameLayout and passes it for both constructor
   * parameters, rather than looking it up as a child.
   */
  @NonNull public final FrameLayout flRoot;

  @NonNull public final ShapeableImageView ivAvatarTop;

  @NonNull public final ImageView ivVipIcon;

  @NonNull public final View line;

  @NonNull public final LevelText ltLevel;

  @NonNull public final TextView tvNoName;

  @NonNull public final TextView tvNoScore;

  @NonNull public final TextView tvNum;

  private ItemRankLiveRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ShapeableImageView ivAvatarTop, @NonNull ImageView ivVipIcon, @NonNull View line,
      @NonNull LevelText ltLevel, @NonNull TextView tvNoName, @NonNull TextView tvNoScore,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAvatarTop = ivAvatarTop;
    this.ivVipIcon = ivVipIcon;
    this.line = line;
    this.ltLevel = ltLevel;
    this.tvNoName = tvNoName;
    this.tvNoScore = tvNoScore;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent, if given, only
    // supplies layout parameters. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_rank_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankLiveRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before testing it. On a break, id therefore names the first
    // missing view, and the lookup order decides which one is reported.
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException before any child
      // lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_avatar_top;
      ShapeableImageView ivAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lt_level;
      LevelText ltLevel = ViewBindings.findChildViewById(rootView, id);
      if (ltLevel == null) {
        break missingId;
      }

      id = R.id.tv_no_name;
      TextView tvNoName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoName == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemRankLiveRoomBinding((FrameLayout) rootView, flRoot, ivAvatarTop, ivVipIcon,
          line, ltLevel, tvNoName, tvNoScore, tvNum);
    }
    // Turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
