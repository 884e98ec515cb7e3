// Stand-in for XPopup 2.x (not served by the registry): a popup at the top of the screen, offsetY
// down, at the left edge or centred horizontally (isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        int width = getPopupWidth();
        LayoutParams lp = new LayoutParams(width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        lp.topMargin = popupInfo.offsetY;
        return lp;
    }
}
