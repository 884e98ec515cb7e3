/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException when none
 * were set, so callers never see null.
 */
package com.valsalor.live.ui.call

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
