// Stand-in for XPopup 2.x (not served by the registry): Bottom keeps an attached popup under its
// atView.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
