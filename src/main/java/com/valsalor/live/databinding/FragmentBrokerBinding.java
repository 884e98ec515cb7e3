/*
 * Holds typed references to the fragment_broker layout's views, including a nested toolbar
 * binding, profile text fields, a refresh layout and a RecyclerView. Callers get an instance from
 * inflate, which always ends in bind, or from bind directly with a view inflated elsewhere. bind
 * looks up eleven required views in a fixed order, building the nested toolbar binding on the way.
 * It throws a NullPointerException with the resource name of the first one it cannot find. The
 * private constructor runs only when every lookup succeeds, so no field of a returned binding is
 * null.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsalor.live.R;

public final class FragmentBrokerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding created from the include_toolbar view, so the toolbar's own children are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so bind needs the view under R.id.refresh to be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvBrokerCodeTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final AppCompatTextView tvNikeName;

  /**
   * Private, so instances come only from bind after every required view has been found; it copies
   * each argument into its final field unchanged.
   */
  private FragmentBrokerBinding(@NonNull FrameLayout rootView,
      @NonNull CommonToolbarBinding includeToolbar, @NonNull ShapeableImageView ivAvatar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvBrokerCodeTip, @NonNull TextView tvCode, @NonNull TextView tvCopy,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvId,
      @NonNull TextView tvInvitationCode, @NonNull AppCompatTextView tvNikeName) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvBrokerCodeTip = tvBrokerCodeTip;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvInvitationCode = tvInvitationCode;
    this.tvNikeName = tvNikeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // parent is passed only so matching layout params are generated.
    View root = inflater.inflate(R.layout.fragment_broker, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID of the first missing
    // view in this order, which the code after the block reports.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and its own children are resolved by
      // CommonToolbarBinding.bind, not by the lookups in this block.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the expected type comes from this local; a view of
      // another type under this ID throws ClassCastException here instead of breaking out.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_broker_code_tip;
      TextView tvBrokerCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      AppCompatTextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      return new FragmentBrokerBinding((FrameLayout) rootView, binding_includeToolbar, ivAvatar,
          recyclerView, refresh, tvBrokerCodeTip, tvCode, tvCopy, tvCountry, tvId, tvInvitationCode,
          tvNikeName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
