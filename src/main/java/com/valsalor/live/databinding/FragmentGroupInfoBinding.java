/*
 * Binds the fragment_group_info layout, whose ConstraintLayout root holds a Chronometer, image
 * views, text views, a RecyclerView, an InputResizeView and nested layouts, to typed final fields.
 * Both inflate overloads load the layout and pass its root to bind, which looks up the eleven
 * required children in a fixed order. Only when all eleven are found does bind build the binding
 * through the private constructor; otherwise it throws naming the first missing id. Once built,
 * the fields and the root never change.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsalor.live.R;
import com.valsalor.live.ui.group.widget.InputResizeView;

public final class FragmentGroupInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnHangUp;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final ConstraintLayout clInfo;

    /**
     * Typed as TextView, so code using this field gets only TextView methods, whatever subclass
     * the layout declares.
     */
    @NonNull
    public final TextView etInputMsg;

    @NonNull
    public final InputResizeView inputResizeView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivSendGift;

    @NonNull
    public final ImageView ivSendMsg;

    @NonNull
    public final LinearLayout llSendMsg;

    @NonNull
    public final RecyclerView rvMessages;

    @NonNull
    public final TextView tvNickname;

    /**
     * Parameter order must match the argument order at bind's return. btnHangUp and ivSendGift
     * share a type, as do etInputMsg and tvNickname, so swapping either pair would compile and
     * silently bind the wrong view.
     */
    private FragmentGroupInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnHangUp, @NonNull Chronometer chronometer,
            @NonNull ConstraintLayout clInfo, @NonNull TextView etInputMsg,
            @NonNull InputResizeView inputResizeView, @NonNull ShapeableImageView ivAvatar,
            @NonNull AppCompatImageView ivSendGift, @NonNull ImageView ivSendMsg,
            @NonNull LinearLayout llSendMsg, @NonNull RecyclerView rvMessages,
            @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.btnHangUp = btnHangUp;
        this.chronometer = chronometer;
        this.clInfo = clInfo;
        this.etInputMsg = etInputMsg;
        this.inputResizeView = inputResizeView;
        this.ivAvatar = ivAvatar;
        this.ivSendGift = ivSendGift;
        this.ivSendMsg = ivSendMsg;
        this.llSendMsg = llSendMsg;
        this.rvMessages = rvMessages;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build matching layout
        // params for the root without adding it. The addView below does the adding and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_group_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_hang_up;
            // The result type is taken from the assignment. A view with this id but an unrelated
            // class therefore throws ClassCastException here instead of reaching the null check.
            AppCompatImageView btnHangUp = ViewBindings.findChildViewById(rootView, id);
            if (btnHangUp == null) {
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.et_input_msg;
            TextView etInputMsg = ViewBindings.findChildViewById(rootView, id);
            if (etInputMsg == null) {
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

            id = R.id.ll_send_msg;
            LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (llSendMsg == null) {
                break missingId;
            }

            id = R.id.rv_messages;
            RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvMessages == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout limits bind to roots of that type; other roots
            // fail with ClassCastException.
            return new FragmentGroupInfoBinding((ConstraintLayout) rootView, btnHangUp, chronometer,
                    clInfo, etInputMsg, inputResizeView, ivAvatar, ivSendGift, ivSendMsg,
                    llSendMsg, rvMessages, tvNickname);
        }
        // Example: if iv_avatar is absent, the five lookups before it succeed and the break leaves
        // id at R.id.iv_avatar. The message then ends with that id's resource name in
        // package:type/entry form, and the five later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
