/*
 * Binds the item_broker_anchor layout: a ConstraintLayout root with two text views, a Material
 * Components ShapeableImageView and the app's OnLiveStatueView. inflate creates the tree and
 * passes it to bind. bind resolves the four children in declaration order and builds the binding,
 * or throws naming the first id it could not find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class ItemBrokerAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allIncome;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nickName;

  /**
   * Typed as OnLiveStatueView, so bind needs that class or a subclass at R.id.online_status, or
   * its assignment fails with ClassCastException.
   */
  @NonNull
  public final OnLiveStatueView onlineStatus;

  private ItemBrokerAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allIncome,
      @NonNull ShapeableImageView avatar, @NonNull TextView nickName,
      @NonNull OnLiveStatueView onlineStatus) {
    this.rootView = rootView;
    this.allIncome = allIncome;
    this.avatar = avatar;
    this.nickName = nickName;
    this.onlineStatus = onlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching, if requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_broker_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A missing child ends the search at once: if avatar is absent, id holds R.id.avatar, and
    // nick_name and online_status are not looked up.
    missingId: {
      id = R.id.all_income;
      TextView allIncome = ViewBindings.findChildViewById(rootView, id);
      if (allIncome == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online_status;
      OnLiveStatueView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      return new ItemBrokerAnchorBinding((ConstraintLayout) rootView, allIncome, avatar, nickName,
          onlineStatus);
    }
    // The full resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
