// Stand-in for androidx.renderscript (never on Maven): the size of an Allocation.
package androidx.renderscript;

public class Type {
    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void destroy() {
    }
}
