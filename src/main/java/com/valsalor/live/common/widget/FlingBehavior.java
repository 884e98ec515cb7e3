/*
 * Extends the app bar behavior so that flings follow the last scroll direction. onNestedPreScroll
 * stores the sign of each vertical step in isPositive, and onNestedFling reads it later. The flag
 * reflects whichever pre-scroll came last and starts as false before any scroll.
 */
package com.valsalor.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 使fling方向与最后一次滚动方向一致；向下fling时若列表第一个可见项已超过阈值，
 * 则视为已被列表消耗
 */
public class FlingBehavior extends AppBarLayout.Behavior {
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        // Example: velocityY 800 after a last dy of -12 leaves isPositive false, so the velocity
        // becomes -800. A zero velocity is left unchanged.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: a first attached child at adapter position 5 exceeds the threshold of 3 and
            // marks the fling consumed. Position 2 leaves it unconsumed.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy,
                                  int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of zero counts as not positive.
        isPositive = dy > 0;
    }
}
