// Stand-in for IndicatorView (not served by the registry): slide mode constants (kept; every mode
// is drawn as plain dots here).
package com.zhpan.indicator.enums;

public final class IndicatorSlideMode {
    public static final int WORM = 3;

    private IndicatorSlideMode() {
    }
}
