// Stand-in for androidx.renderscript (never on Maven): the only element used, 4 x 8-bit RGBA
// pixels, which the pure-Java stand-in keeps as ARGB ints.
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
