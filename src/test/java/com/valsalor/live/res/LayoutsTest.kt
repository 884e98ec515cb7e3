/*
 * Inflates every generated ViewBinding class in one Robolectric activity. The classes are found by
 * listing the build output directory and are loaded by name. Each binding's static inflate is then
 * called by reflection, and each failure is recorded with its cause. All failures are reported
 * together in a single assertion message.
 */
package com.valsalor.live.res

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.valsalor.live.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Every layout inflates through its Binding class: the views it binds are there, of their types. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before inflation, so attributes the layouts take from AppTheme can
        // resolve.
        activity.setTheme(R.style.AppTheme)
        // A layout names the fragment its screen hosts; that fragment needs the screen's arguments,
        // so here each stands as a plain fragment.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Every fragment a layout names is built as a plain Fragment, whatever its class name.
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory; list() returns null if the directory is
        // missing, and the !! then fails the test.
        val bindings = File("target/classes/com/valsalor/live/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.valsalor.live.databinding." + it.removeSuffix(".class")) }
        // This guard keeps an empty or wrong directory from passing with nothing inflated.
        assertTrue(bindings.size > 200)
        val failed = bindings.mapNotNull { binding ->
            try {
                // A binding for a layout rooted in merge has only inflate(inflater, parent), so
                // the one-argument form is tried first and the two-argument form is the fallback.
                val single = binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                if (single != null) single.invoke(null, inflater)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(activity))
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        // The message lists each failing binding with its cause, one per line.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
