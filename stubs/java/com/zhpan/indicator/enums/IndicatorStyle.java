// Stand-in for IndicatorView (not served by the registry): indicator style constants (kept; dots are drawn).
package com.zhpan.indicator.enums;

public final class IndicatorStyle {
    public static final int CIRCLE = 0;

    private IndicatorStyle() {
    }
}
