// Stand-in for XPopup 2.x (not served by the registry): a popup centred on the screen, as wide as
// getPopupWidth() or else at most 80% of the screen width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        int width = getPopupWidth();
        popupContainer.maxWidth = width > 0 ? 0 : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new LayoutParams(width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
