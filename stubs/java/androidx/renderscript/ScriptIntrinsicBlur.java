// Stand-in for androidx.renderscript (never on Maven; Robolectric has no RenderScript engine): a
// Gaussian-like blur in plain Java: three box-blur passes per axis, the box sized so that their
// spread matches the Gaussian sigma RenderScript uses for the radius (0.4 * radius + 0.6).
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int w = input.type.width;
        int h = input.type.height;
        double sigma = 0.4 * radius + 0.6;
        int box = (int) Math.max(1, Math.round(Math.sqrt(sigma * sigma + 0.25) - 0.5));
        int[] a = input.pixels.clone();
        int[] b = new int[a.length];
        for (int pass = 0; pass < 3; pass++) {
            blurRowsTransposed(a, b, w, h, box);
            blurRowsTransposed(b, a, h, w, box);
        }
        System.arraycopy(a, 0, output.pixels, 0, a.length);
    }

    public void destroy() {
    }

    /** Box-blurs each row of in (w x h, edges repeated) and writes it as a column of out (h x w). */
    private static void blurRowsTransposed(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sa = r, sr = r, sg = r, sb = r; // r = div / 2, so the divisions round
            for (int i = -r; i <= r; i++) {
                int c = in[row + Math.min(Math.max(i, 0), w - 1)];
                sa += c >>> 24; sr += (c >> 16) & 255; sg += (c >> 8) & 255; sb += c & 255;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | sb / div;
                int add = in[row + Math.min(x + r + 1, w - 1)];
                int drop = in[row + Math.max(x - r, 0)];
                sa += (add >>> 24) - (drop >>> 24);
                sr += ((add >> 16) & 255) - ((drop >> 16) & 255);
                sg += ((add >> 8) & 255) - ((drop >> 8) & 255);
                sb += (add & 255) - (drop & 255);
            }
        }
    }
}
