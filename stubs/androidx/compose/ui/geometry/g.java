/*
 * Compose bridge: androidx.compose.ui.geometry.g is the renamed Rect (a final class): g holds the
 * real one. Letters from the call shapes (right - left, bottom - top): e = bottom, j = left,
 * k = right, m = top, t = isEmpty.
 * Not the project's own code.
 */
package androidx.compose.ui.geometry;

import androidx.compose.runtime.Bridged;

public final class g implements Bridged {
    private final Rect d;

    private g(Rect d) { this.d = d; }

    public static g of(Rect rect) { return rect == null ? null : new g(rect); }

    @Override public Object real() { return d; }

    /** getBottom */
    public float e() { return d.getBottom(); }

    /** getLeft */
    public float j() { return d.getLeft(); }

    /** getRight */
    public float k() { return d.getRight(); }

    /** getTop */
    public float m() { return d.getTop(); }

    /** isEmpty */
    public boolean t() { return d.isEmpty(); }

    @Override public boolean equals(Object o) { return o instanceof g && ((g) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
    @Override public String toString() { return d.toString(); }
}
