// Stand-in for androidx.renderscript (never on Maven): a buffer of ARGB pixels copied from and
// back to a Bitmap.
package androidx.renderscript;

import android.graphics.Bitmap;

/**
 * Holds the pixels in a Java int array, row by row with the width as stride; the RenderScript
 * argument is ignored.
 */
public class Allocation {
    final Type type;
    int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.width * type.height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation a = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(a.pixels, 0, a.type.width, 0, 0, a.type.width, a.type.height);
        return a;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.width, 0, 0, type.width, type.height);
    }

    public void destroy() {
        pixels = null;
    }
}
