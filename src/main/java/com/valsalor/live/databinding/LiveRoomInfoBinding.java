/*
 * Gives typed access to the 28 child views of the live_room_info layout. Unlike the other bindings
 * here, its only inflate puts the layout's views straight into a caller-supplied parent and then
 * binds against that parent, so the binding's root is the caller's container. bind looks up each
 * id in a fixed order and constructs the binding only after every one is found. The first absent
 * id ends the search and is reported in a NullPointerException. The root is never cast, so bind
 * accepts a root of any View type.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.common.gift.GiftViewPanel;
import com.valsalor.live.common.widget.loading.YahaLoadingDrawable;
import com.valsalor.live.common.widget.playlist.FloatLuckyGiftPanel;
import com.valsalor.live.common.widget.playlist.FollowView;
import com.valsalor.live.ui.group.widget.InputResizeView;
import com.valsalor.live.ui.group.widget.LiveChatUIKit;
import com.valsalor.live.ui.group.widget.LiveTickView;
import com.valsalor.live.ui.group.widget.LuckGiftUIKit;

import java.util.Objects;

public final class LiveRoomInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View bitView;

    @NonNull
    public final LinearLayout clInfo;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView etInputMsg;

    @NonNull
    public final FollowView follow;

    @NonNull
    public final GiftViewPanel giftPanel;

    @NonNull
    public final InputResizeView inputResizeView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayout ivGoodSub;

    @NonNull
    public final AppCompatImageView ivPublishAd;

    @NonNull
    public final AppCompatImageView ivSendGift;

    @NonNull
    public final ImageView ivSendMsg;

    @NonNull
    public final LiveTickView liveTickView;

    @NonNull
    public final LinearLayout llHourlyRank;

    @NonNull
    public final LinearLayout llLuckyRanks;

    @NonNull
    public final LinearLayout llSendMsg;

    @NonNull
    public final FloatLuckyGiftPanel luckGiftPanel;

    @NonNull
    public final LuckGiftUIKit luckGiftUIKit;

    @NonNull
    public final View rankClickCover;

    @NonNull
    public final ConstraintLayout rootConst;

    @NonNull
    public final LiveChatUIKit rvMessages;

    @NonNull
    public final RecyclerView rvUser;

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
    public final YahaLoadingDrawable yahaLoading;

    private LiveRoomInfoBinding(@NonNull View rootView, @NonNull View bitView,
            @NonNull LinearLayout clInfo, @NonNull AppCompatImageView close,
            @NonNull TextView etInputMsg, @NonNull FollowView follow,
            @NonNull GiftViewPanel giftPanel, @NonNull InputResizeView inputResizeView,
            @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout ivGoodSub,
            @NonNull AppCompatImageView ivPublishAd, @NonNull AppCompatImageView ivSendGift,
            @NonNull ImageView ivSendMsg, @NonNull LiveTickView liveTickView,
            @NonNull LinearLayout llHourlyRank, @NonNull LinearLayout llLuckyRanks,
            @NonNull LinearLayout llSendMsg, @NonNull FloatLuckyGiftPanel luckGiftPanel,
            @NonNull LuckGiftUIKit luckGiftUIKit, @NonNull View rankClickCover,
            @NonNull ConstraintLayout rootConst, @NonNull LiveChatUIKit rvMessages,
            @NonNull RecyclerView rvUser, @NonNull TextView tvHourlyRank, @NonNull TextView tvLucky,
            @NonNull TextView tvNickname, @NonNull TextView tvRankingGold,
            @NonNull TextView tvRoomId, @NonNull YahaLoadingDrawable yahaLoading) {
        this.rootView = rootView;
        this.bitView = bitView;
        this.clInfo = clInfo;
        this.close = close;
        this.etInputMsg = etInputMsg;
        this.follow = follow;
        this.giftPanel = giftPanel;
        this.inputResizeView = inputResizeView;
        this.ivAvatar = ivAvatar;
        this.ivGoodSub = ivGoodSub;
        this.ivPublishAd = ivPublishAd;
        this.ivSendGift = ivSendGift;
        this.ivSendMsg = ivSendMsg;
        this.liveTickView = liveTickView;
        this.llHourlyRank = llHourlyRank;
        this.llLuckyRanks = llLuckyRanks;
        this.llSendMsg = llSendMsg;
        this.luckGiftPanel = luckGiftPanel;
        this.luckGiftUIKit = luckGiftUIKit;
        this.rankClickCover = rankClickCover;
        this.rootConst = rootConst;
        this.rvMessages = rvMessages;
        this.rvUser = rvUser;
        this.tvHourlyRank = tvHourlyRank;
        this.tvLucky = tvLucky;
        this.tvNickname = tvNickname;
        this.tvRankingGold = tvRankingGold;
        this.tvRoomId = tvRoomId;
        this.yahaLoading = yahaLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view bind received. No lookup or copy happens here.
        return rootView;
    }

    @NonNull
    public static LiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" rather than somewhere inside the
        // inflater. A parent is required because the layout's views are placed into it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated content to parent,
        // so the views are already its descendants when bind runs.
        inflater.inflate(R.layout.live_room_info, parent);
        // bind searches all of parent's descendants, not only the views just inflated, so the
        // container's other children are in scope for every lookup.
        return bind(parent);
    }

    @NonNull
    public static LiveRoomInfoBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id when the block is left.
        int id;
        // The labelled block gives every failed lookup one shared exit to the throw below. Only a
        // full pass through all lookups reaches the return inside it.
        missingId: {
            // The lookups run in this order, so when several views are missing only the first in
            // the sequence is reported. For example, if both bit_view and close are absent, the
            // message names bit_view.
            id = R.id.bit_view;
            View bitView = ViewBindings.findChildViewById(rootView, id);
            if (bitView == null) {
                break missingId;
            }

            id = R.id.cl_info;
            // The generic lookup casts its result to the declared type. A view of another class
            // under this id therefore fails with ClassCastException instead of taking the
            // missing-view path.
            LinearLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.et_input_msg;
            TextView etInputMsg = ViewBindings.findChildViewById(rootView, id);
            if (etInputMsg == null) {
                break missingId;
            }

            id = R.id.follow;
            FollowView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.gift_panel;
            GiftViewPanel giftPanel = ViewBindings.findChildViewById(rootView, id);
            if (giftPanel == null) {
                break missingId;
            }

            id = R.id.input_resize_view;
            InputResizeView inputResizeView = ViewBindings.findChildViewById(rootView, id);
            if (inputResizeView == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_good_sub;
            LinearLayout ivGoodSub = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodSub == null) {
                break missingId;
            }

            id = R.id.iv_publish_ad;
            AppCompatImageView ivPublishAd = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishAd == null) {
                break missingId;
            }

            id = R.id.iv_send_gift;
            AppCompatImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
            if (ivSendGift == null) {
                break missingId;
            }

            id = R.id.iv_send_msg;
            ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMsg == null) {
                break missingId;
            }

            id = R.id.live_tick_view;
            LiveTickView liveTickView = ViewBindings.findChildViewById(rootView, id);
            if (liveTickView == null) {
                break missingId;
            }

            id = R.id.ll_hourly_rank;
            LinearLayout llHourlyRank = ViewBindings.findChildViewById(rootView, id);
            if (llHourlyRank == null) {
                break missingId;
            }

            id = R.id.ll_lucky_ranks;
            LinearLayout llLuckyRanks = ViewBindings.findChildViewById(rootView, id);
            if (llLuckyRanks == null) {
                break missingId;
            }

            id = R.id.ll_send_msg;
            LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (llSendMsg == null) {
                break missingId;
            }

            id = R.id.luck_gift_panel;
            FloatLuckyGiftPanel luckGiftPanel = ViewBindings.findChildViewById(rootView, id);
            if (luckGiftPanel == null) {
                break missingId;
            }

            // This id is referenced exactly as R.id.luckGiftUIKit, in camel case unlike the rest.
            // The layout entry must keep that spelling for the lookup to compile.
            id = R.id.luckGiftUIKit;
            LuckGiftUIKit luckGiftUIKit = ViewBindings.findChildViewById(rootView, id);
            if (luckGiftUIKit == null) {
                break missingId;
            }

            id = R.id.rank_click_cover;
            View rankClickCover = ViewBindings.findChildViewById(rootView, id);
            if (rankClickCover == null) {
                break missingId;
            }

            id = R.id.root_const;
            ConstraintLayout rootConst = ViewBindings.findChildViewById(rootView, id);
            if (rootConst == null) {
                break missingId;
            }

            id = R.id.rv_messages;
            LiveChatUIKit rvMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvMessages == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.tv_hourly_rank;
            TextView tvHourlyRank = ViewBindings.findChildViewById(rootView, id);
            if (tvHourlyRank == null) {
                break missingId;
            }

            id = R.id.tv_lucky;
            TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
            if (tvLucky == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_ranking_gold;
            TextView tvRankingGold = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingGold == null) {
                break missingId;
            }

            id = R.id.tv_room_id;
            TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomId == null) {
                break missingId;
            }

            id = R.id.yaha_loading;
            // This is the last lookup. Passing this check means all 28 ids resolved.
            YahaLoadingDrawable yahaLoading = ViewBindings.findChildViewById(rootView, id);
            if (yahaLoading == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as the TextViews and LinearLayouts, so a swap would still compile
            // but wire fields to the wrong views.
            return new LiveRoomInfoBinding(rootView, bitView, clInfo, close, etInputMsg, follow,
                    giftPanel, inputResizeView, ivAvatar, ivGoodSub, ivPublishAd, ivSendGift,
                    ivSendMsg, liveTickView, llHourlyRank, llLuckyRanks, llSendMsg, luckGiftPanel,
                    luckGiftUIKit, rankClickCover, rootConst, rvMessages, rvUser, tvHourlyRank,
                    tvLucky, tvNickname, tvRankingGold, tvRoomId, yahaLoading);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name for
        // the message. For example, if only tv_room_id is absent, the message names the tv_room_id
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException, so callers that guard against a layout mismatch
        // have to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
