/*
 * Declares a source of bitmap flag images looked up by country name.
 */
package com.valsalor.live.common.widget.flags;

import android.graphics.drawable.BitmapDrawable;

public interface FlagDrawableProvider {
    BitmapDrawable forCountry(String countryName);
}
