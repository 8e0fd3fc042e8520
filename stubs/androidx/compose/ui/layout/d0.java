/*
 * Compose bridge: androidx.compose.ui.layout.d0 is the renamed LayoutCoordinatesKt (letters in the
 * alphabetical order of its members): b = boundsInRoot, e = boundsInWindow$default, g = positionInParent,
 * i = positionInWindow (raw Offset longs). Rects come back as the renamed ui.geometry.g.
 * Not the project's own code.
 */
package androidx.compose.ui.layout;

import androidx.compose.runtime.f0;
import androidx.compose.ui.geometry.g;

public final class d0 {
    private d0() {}

    private static LayoutCoordinates real(LayoutCoordinates c) { return (LayoutCoordinates) f0.unwrap(c); }

    /** boundsInRoot */
    public static g b(LayoutCoordinates c) { return g.of(LayoutCoordinatesKt.boundsInRoot(real(c))); }

    /** boundsInWindow$default */
    public static g e(LayoutCoordinates c, boolean clipBounds, int mask, Object marker) {
        return g.of(LayoutCoordinatesKt.boundsInWindow(real(c), (mask & 1) != 0 || clipBounds));
    }

    /** positionInParent */
    public static long g(LayoutCoordinates c) { return LayoutCoordinatesKt.positionInParent(real(c)); }

    /** positionInWindow */
    public static long i(LayoutCoordinates c) { return LayoutCoordinatesKt.positionInWindow(real(c)); }
}
