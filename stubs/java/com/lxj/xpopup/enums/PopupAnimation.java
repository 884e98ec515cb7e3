// Stand-in for XPopup 2.x (not served by the registry): animation names; the stand-in shows
// popups without animating them.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromBottom, TranslateFromLeft, TranslateFromTop
}
