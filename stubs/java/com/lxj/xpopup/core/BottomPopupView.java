// Stand-in for XPopup 2.x (not served by the registry): a full-width popup at the bottom of the
// screen, at most getMaxHeight() tall; bottomPopupContainer holds the inflated layout.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = popupContainer;
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
