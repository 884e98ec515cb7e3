/*
 * Holds typed references to the nine required child views of the item_find_history_user layout
 * under a ConstraintLayout root: several image views, a live-status view and two text views. The
 * inflate overloads create the view tree from the layout and delegate to bind. bind resolves every
 * child by ID in a fixed order and fails fast on the first one it cannot find. The result is
 * immutable, and callers read the public fields directly.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;
import com.valsalor.live.common.widget.OnLiveStatueView;

public final class ItemFindHistoryUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivChatMsg;

    @NonNull
    public final AppCompatImageView ivChatVideo;

    @NonNull
    public final AppCompatImageView ivCountry;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivLoveYou;

    /**
     * Typed as the app's own OnLiveStatueView widget, so the layout must declare this exact class
     * (or a subclass) under this ID.
     */
    @NonNull
    public final OnLiveStatueView ivOnline;

    @NonNull
    public final AppCompatImageView ivYouLove;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView tvCountry;

    private ItemFindHistoryUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivChatMsg, @NonNull AppCompatImageView ivChatVideo,
            @NonNull AppCompatImageView ivCountry, @NonNull AppCompatImageView ivCover,
            @NonNull AppCompatImageView ivLoveYou, @NonNull OnLiveStatueView ivOnline,
            @NonNull AppCompatImageView ivYouLove, @NonNull TextView nickname,
            @NonNull TextView tvCountry) {
        this.rootView = rootView;
        this.ivChatMsg = ivChatMsg;
        this.ivChatVideo = ivChatVideo;
        this.ivCountry = ivCountry;
        this.ivCover = ivCover;
        this.ivLoveYou = ivLoveYou;
        this.ivOnline = ivOnline;
        this.ivYouLove = ivYouLove;
        this.nickname = nickname;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindHistoryUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFindHistoryUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params here. Adding the root happens in the
        // next step, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_find_history_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFindHistoryUserBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break leaves id at the ID that failed.
        // The code after the block turns that ID into its resource name for the message, for
        // example <package>:id/iv_online when every view before it was found but the status view
        // was not.
        missingId: {
            id = R.id.iv_chat_msg;
            AppCompatImageView ivChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivChatMsg == null) {
                break missingId;
            }

            id = R.id.iv_chat_video;
            AppCompatImageView ivChatVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivChatVideo == null) {
                break missingId;
            }

            id = R.id.iv_country;
            AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_love_you;
            AppCompatImageView ivLoveYou = ViewBindings.findChildViewById(rootView, id);
            if (ivLoveYou == null) {
                break missingId;
            }

            id = R.id.iv_online;
            // The lookup call is generic, so the target type comes from this variable. A view with
            // this ID but of another class would fail with a ClassCastException here rather than
            // count as missing.
            OnLiveStatueView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.iv_you_love;
            AppCompatImageView ivYouLove = ViewBindings.findChildViewById(rootView, id);
            if (ivYouLove == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The root cast expects the
            // layout's top element to be a ConstraintLayout.
            return new ItemFindHistoryUserBinding((ConstraintLayout) rootView, ivChatMsg,
                    ivChatVideo, ivCountry, ivCover, ivLoveYou, ivOnline, ivYouLove, nickname,
                    tvCountry);
        }
        // getResourceName yields the package:type/entry form of the ID. The exception is a
        // NullPointerException, so callers see a missing view the same way as a null reference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
