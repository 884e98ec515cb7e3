// Stand-in for XPopup 2.x (not served by the registry): a popup placed under the builder's atView
// (above it when it does not fit below, unless PopupPosition.Bottom), moved by offsetY and kept
// inside the screen; attachPopupContainer holds the inflated layout.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = popupContainer;
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        int width = getPopupWidth();
        return new LayoutParams(width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int w = popupContainer.getMeasuredWidth();
        int h = popupContainer.getMeasuredHeight();
        int x = Math.max(0, Math.min(at[0] - me[0], getWidth() - w));
        int y = at[1] - me[1] + anchor.getHeight() + popupInfo.offsetY;
        int above = at[1] - me[1] - h - popupInfo.offsetY;
        if (y + h > getHeight() && above >= 0 && popupInfo.popupPosition != PopupPosition.Bottom) y = above;
        popupContainer.layout(x, y, x + w, y + h);
    }
}
