/*
 * Compose bridge: androidx.compose.ui.graphics.k3 is the renamed RectHelper_androidKt:
 * e = toComposeRect(android.graphics.Rect) (as the renamed geometry.g).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.geometry.g;

public final class k3 {
    private k3() {}

    /** toComposeRect */
    public static g e(android.graphics.Rect rect) { return g.of(RectHelper_androidKt.toComposeRect(rect)); }
}
