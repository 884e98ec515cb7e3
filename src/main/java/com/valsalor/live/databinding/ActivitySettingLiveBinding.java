/*
 * Holds direct references to the views of the activity_setting_live layout. These include the live
 * button, the pay radio buttons, the title and notice edit fields, the camera TextureView, the
 * gift panel and the message list. Instances come only through the static inflate and bind
 * methods, which pass the activity_setting_live layout id to ViewDataBinding. The concrete
 * subclass that ViewDataBinding selects fills every final field once through the protected
 * constructor, and the fields keep pointing into that one view tree for the binding's lifetime.
 * Overloads without a component use DataBindingUtil's default component, and the deprecated ones
 * accept a component from the caller.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.gift.GiftViewPanel;
import com.valsalor.live.common.widget.playlist.ClearScreenFrame;
import com.valsalor.live.ui.group.widget.InputResizeView;
import com.valsalor.live.ui.group.widget.LiveChatUIKit;

/**
 * Abstract because the concrete subclass decides how each view is found in the inflated tree
 * before passing it to the protected constructor.
 */
public abstract class ActivitySettingLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLive;

  @NonNull
  public final AppCompatRadioButton cbNoPay;

  @NonNull
  public final AppCompatRadioButton cbPay;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearScreenFrame clearFrame;

  @NonNull
  public final ConstraintLayout constLiveRoot;

  @NonNull
  public final AppCompatEditText edNotice;

  @NonNull
  public final AppCompatEditText edTitle;

  @NonNull
  public final TextView etInputMsg;

  @NonNull
  public final GiftViewPanel giftPanel;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group groupLiveInit;

  @NonNull
  public final InputResizeView inputResizeView;

  @NonNull
  public final AppCompatImageView ivAuthorFunc;

  /**
   * ShapeableImageView draws its image clipped to its shape model.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivColorFilter;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageView ivSkinCare;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final LinearLayout llHourlyRank;

  @NonNull
  public final LinearLayout llLuckyRanks;

  @NonNull
  public final LinearLayout llSendMsg;

  @NonNull
  public final View rankClickCover;

  /**
   * A RadioGroup keeps at most one of its radio-button children checked at a time.
   */
  @NonNull
  public final RadioGroup rdPay;

  @NonNull
  public final RadioGroup rdTheme;

  @NonNull
  public final LiveChatUIKit rvMessages;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final HorizontalScrollView slTheme;

  /**
   * A TextureView shows its content through a SurfaceTexture, which can be drawn to only after its
   * surface becomes available.
   */
  @NonNull
  public final TextureView tvCamera;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvHourlyRank;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRankingGold;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final View vBgAuthor;

  /**
   * Each view lands in the field of the same name, in this exact parameter order. Seven parameters
   * are TextView, three ConstraintLayout, three LinearLayout and three ImageView, so swapping two
   * of the same type, such as tvLucky and tvNickname, would compile and silently wire each field
   * to the other view. _localFieldCount is forwarded as the number of observable slots.
   */
  protected ActivitySettingLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLive, AppCompatRadioButton cbNoPay, AppCompatRadioButton cbPay,
      ConstraintLayout clPay, ConstraintLayout clTitle, ClearScreenFrame clearFrame,
      ConstraintLayout constLiveRoot, AppCompatEditText edNotice, AppCompatEditText edTitle,
      TextView etInputMsg, GiftViewPanel giftPanel, Group groupLiveInit,
      InputResizeView inputResizeView, AppCompatImageView ivAuthorFunc, ShapeableImageView ivAvatar,
      AppCompatImageView ivCancel, ImageView ivColorFilter, ImageView ivSendMsg,
      ImageView ivSkinCare, ShapeableImageView ivTitle, LinearLayout llHourlyRank,
      LinearLayout llLuckyRanks, LinearLayout llSendMsg, View rankClickCover, RadioGroup rdPay,
      RadioGroup rdTheme, LiveChatUIKit rvMessages, RecyclerView rvUser, HorizontalScrollView slTheme,
      TextureView tvCamera, TextView tvCover, TextView tvHourlyRank, TextView tvLucky,
      TextView tvNickname, TextView tvRankingGold, TextView tvRoomId, View vBgAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLive = btnLive;
    this.cbNoPay = cbNoPay;
    this.cbPay = cbPay;
    this.clPay = clPay;
    this.clTitle = clTitle;
    this.clearFrame = clearFrame;
    this.constLiveRoot = constLiveRoot;
    this.edNotice = edNotice;
    this.edTitle = edTitle;
    this.etInputMsg = etInputMsg;
    this.giftPanel = giftPanel;
    this.groupLiveInit = groupLiveInit;
    this.inputResizeView = inputResizeView;
    this.ivAuthorFunc = ivAuthorFunc;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivColorFilter = ivColorFilter;
    this.ivSendMsg = ivSendMsg;
    this.ivSkinCare = ivSkinCare;
    this.ivTitle = ivTitle;
    this.llHourlyRank = llHourlyRank;
    this.llLuckyRanks = llLuckyRanks;
    this.llSendMsg = llSendMsg;
    this.rankClickCover = rankClickCover;
    this.rdPay = rdPay;
    this.rdTheme = rdTheme;
    this.rvMessages = rvMessages;
    this.rvUser = rvUser;
    this.slTheme = slTheme;
    this.tvCamera = tvCamera;
    this.tvCover = tvCover;
    this.tvHourlyRank = tvHourlyRank;
    this.tvLucky = tvLucky;
    this.tvNickname = tvNickname;
    this.tvRankingGold = tvRankingGold;
    this.tvRoomId = tvRoomId;
    this.vBgAuthor = vBgAuthor;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static ActivitySettingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_setting_live layout id selects which binding inflateInternal builds and
    // returns.
    return ViewDataBinding.<ActivitySettingLiveBinding>inflateInternal(inflater, R.layout.activity_setting_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ActivitySettingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingLiveBinding>inflateInternal(inflater, R.layout.activity_setting_live, null, false, component);
  }

  /**
   * Wraps an already inflated tree, and the view passed in must be the root of
   * activity_setting_live.
   */
  public static ActivitySettingLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind mapping the activity_setting_live layout id to a
    // subclass of this type.
    return (ActivitySettingLiveBinding)bind(component, view, R.layout.activity_setting_live);
  }
}
