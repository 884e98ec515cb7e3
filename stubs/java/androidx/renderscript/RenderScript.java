// Stand-in for androidx.renderscript (the RenderScript support library ships with the build tools,
// never on Maven; Robolectric has no RenderScript engine): the context object of the pure-Java
// blur in ScriptIntrinsicBlur.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
