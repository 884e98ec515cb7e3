// Stand-in for XPopup 2.x (not served by the registry): XPopup.Builder collects the options and
// builds popups: asCustom() hands them to the caller's popup; asConfirm(), asAttachList() and
// asLoading() build small confirm / menu / progress popups in code. Animation, drag and
// auto-focus options are accepted and not reproduced.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builder fills one PopupInfo, and asCustom() puts that same object on the popup, so any option
 * set on the builder later reaches every popup it has already built. The confirm, menu and loading
 * popups build their views in onCreate(). Those views come from box(), a vertical rounded panel,
 * and text(). Padding and corner radius are given in dp and scaled by screen density.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) { info.atView = view; return this; }
        public Builder hasShadowBg(boolean on) { info.hasShadowBg = on; return this; }
        public Builder isDestroyOnDismiss(boolean on) { info.isDestroyOnDismiss = on; return this; }
        public Builder keepScreenOn(boolean on) { info.keepScreenOn = on; return this; }
        public Builder dismissOnTouchOutside(boolean on) { info.dismissOnTouchOutside = on; return this; }
        public Builder dismissOnBackPressed(boolean on) { info.dismissOnBackPressed = on; return this; }
        public Builder isViewMode(boolean on) { info.isViewMode = on; return this; }
        public Builder isClickThrough(boolean on) { info.isClickThrough = on; return this; }
        public Builder isCenterHorizontal(boolean on) { info.isCenterHorizontal = on; return this; }
        public Builder isRequestFocus(boolean on) { info.isRequestFocus = on; return this; }
        public Builder offsetY(int y) { info.offsetY = y; return this; }
        public Builder popupWidth(int width) { info.popupWidth = width; return this; }
        public Builder popupPosition(PopupPosition position) { info.popupPosition = position; return this; }
        public Builder popupAnimation(PopupAnimation animation) { return this; }
        public Builder enableDrag(boolean on) { return this; }
        public Builder autoFocusEditText(boolean on) { return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirm, OnCancelListener cancel,
                                       boolean isHideCancel) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected void onCreate() {
                    LinearLayout box = box(getContext(), Color.WHITE);
                    if (!TextUtils.isEmpty(title)) box.addView(text(getContext(), title, 18, Color.BLACK));
                    box.addView(text(getContext(), content, 15, Color.DKGRAY));
                    LinearLayout row = new LinearLayout(getContext());
                    row.setGravity(Gravity.END);
                    if (!isHideCancel) row.addView(button(orElse(cancelText, "Cancel"), v -> {
                        if (cancel != null) cancel.onCancel();
                        dismiss();
                    }));
                    row.addView(button(orElse(confirmText, "OK"), v -> {
                        if (confirm != null) confirm.onConfirm();
                        dismiss();
                    }));
                    box.addView(row);
                    popupContainer.addView(box);
                }
            });
        }

        /** The layouts of the list and its items are drawn in code here: both ids are ignored. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
            return asAttachList(data, iconIds, listener);
        }

        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new AttachPopupView(context) {
                @Override
                protected void onCreate() {
                    LinearLayout box = box(getContext(), Color.WHITE);
                    for (int i = 0; i < data.length; i++) {
                        final int position = i;
                        TextView item = button(data[i], v -> {
                            if (listener != null) listener.onSelect(position, data[position]);
                            dismiss();
                        });
                        if (iconIds != null && i < iconIds.length) item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                        box.addView(item);
                    }
                    popupContainer.addView(box);
                }
            });
        }

        public BasePopupView asLoading() {
            return asLoading(null);
        }

        public BasePopupView asLoading(CharSequence title) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected void onCreate() {
                    LinearLayout box = box(getContext(), 0xcc000000);
                    box.setGravity(Gravity.CENTER_HORIZONTAL);
                    box.addView(new ProgressBar(getContext()));
                    if (!TextUtils.isEmpty(title)) box.addView(text(getContext(), title, 14, Color.WHITE));
                    popupContainer.addView(box);
                }
            });
        }

        private TextView button(CharSequence label, View.OnClickListener click) {
            TextView b = text(context, label, 15, 0xff2196f3);
            b.setTypeface(Typeface.DEFAULT_BOLD);
            b.setOnClickListener(click);
            return b;
        }
    }

    private static CharSequence orElse(CharSequence text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    private static int dp(Context context, int value) {
        // The cast truncates rather than rounds. At density 2.75, 16 dp gives 44 px and 10 dp
        // gives 27 px, with 27.5 cut down.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private static LinearLayout box(Context context, int color) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(context, 10));
        box.setBackground(bg);
        return box;
    }

    private static TextView text(Context context, CharSequence s, int sp, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setPadding(dp(context, 8), dp(context, 8), dp(context, 8), dp(context, 8));
        return t;
    }
}
