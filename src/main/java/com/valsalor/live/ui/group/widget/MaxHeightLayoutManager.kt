/*
 * A LinearLayoutManager with the default vertical orientation and nothing added.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MaxHeightLayoutManager(cxt: Context) :
    LinearLayoutManager(cxt)
