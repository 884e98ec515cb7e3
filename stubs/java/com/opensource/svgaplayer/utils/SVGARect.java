// Stand-in for SVGAPlayer (not served by the registry): a size in the animation's own units.
package com.opensource.svgaplayer.utils;

public class SVGARect {
    public final double width;
    public final double height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
