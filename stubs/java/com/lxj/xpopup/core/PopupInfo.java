// Stand-in for XPopup 2.x (not served by the registry): the options XPopup.Builder collects and
// hands to the popup it builds (asCustom / asConfirm / ...).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean keepScreenOn;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isViewMode;
    public boolean isClickThrough;
    public boolean isCenterHorizontal;
    public boolean isRequestFocus = true;
    public int offsetY;
    public int popupWidth;
    public PopupPosition popupPosition;
}
