/*
 * Binds three TextViews of the item_online_status_view layout to a root view that the caller
 * supplies. Here inflate does not produce a detached tree: it demands a non-null parent, adds the
 * layout's views directly into it and binds the parent itself, so the binding's root is that
 * parent. bind checks ll_is_live, tv_offline_status and tv_online_status in turn and throws,
 * naming the first id it cannot find.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

import java.util.Objects;

public final class ItemOnlineStatusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView llIsLive;

  @NonNull
  public final TextView tvOfflineStatus;

  @NonNull
  public final TextView tvOnlineStatus;

  private ItemOnlineStatusViewBinding(@NonNull View rootView, @NonNull TextView llIsLive,
      @NonNull TextView tvOfflineStatus, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.llIsLive = llIsLive;
    this.tvOfflineStatus = tvOfflineStatus;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check fails early with the message parent, before any inflation, because parent later
    // becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_online_status_view, parent);
    // Binding parent rather than a new view means getRoot later returns this same parent.
    return bind(parent);
  }

  @NonNull
  public static ItemOnlineStatusViewBinding bind(@NonNull View rootView) {
    // id holds the id that was tried last, so after a break it names exactly the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.ll_is_live;
      TextView llIsLive = ViewBindings.findChildViewById(rootView, id);
      if (llIsLive == null) {
        break missingId;
      }

      id = R.id.tv_offline_status;
      TextView tvOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineStatus == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      return new ItemOnlineStatusViewBinding(rootView, llIsLive, tvOfflineStatus, tvOnlineStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
