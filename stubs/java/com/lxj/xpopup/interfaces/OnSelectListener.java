// Stand-in for XPopup 2.x (not served by the registry): called with the row tapped in
// asAttachList().
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
