// Stand-in for DslTabLayout (not served by the registry): a horizontal row whose child views,
// declared in the layout, are the tabs. One tab at a time is selected (View.setSelected); a tap
// on a tab, or onPageSelected(index) with a new index, selects it and tells onTabSelect, which
// pager delegates use to turn the pager. No indicator is drawn.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.function.IntConsumer;

public class DslTabLayout extends LinearLayout {
    /** Called with the tab index on a tap or a selection change. */
    public IntConsumer onTabSelect;
    private int current = -1;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> select(indexOfChild(v)));
        if (current < 0) current = 0;
        child.setSelected(indexOfChild(child) == current);
    }

    /** Selects the tab of a pager's new page. */
    public void onPageSelected(int index) {
        if (index != current) select(index);
    }

    private void select(int index) {
        if (index < 0 || index >= getChildCount()) return;
        current = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        if (onTabSelect != null) onTabSelect.accept(index);
    }
}
