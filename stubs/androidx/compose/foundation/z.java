/*
 * Compose bridge: androidx.compose.foundation.z is the renamed BorderStrokeKt:
 * a = BorderStroke(width: Dp, color) (raw float and long), as the renamed y.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.BridgeMh;

public final class z {
    private z() {}

    /** BorderStroke(width, color) */
    public static y a(float width, long color) {
        return y.of((BorderStroke) BridgeMh.call(BridgeMh.find(BorderStrokeKt.class, "BorderStroke-cXLIe8U", 2), width, color));
    }
}
