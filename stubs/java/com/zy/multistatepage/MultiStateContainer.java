// Stand-in for MultiStatePage (not served by the registry): the layout that holds a page and its
// loading/empty/error state views (only used as a field type).
package com.zy.multistatepage;

import android.content.Context;
import android.widget.FrameLayout;

public class MultiStateContainer extends FrameLayout {
    public MultiStateContainer(Context context) {
        super(context);
    }
}
