/*
 * Compose bridge: androidx.compose.foundation.shape.g is the renamed RoundedCornerShapeKt:
 * c = RoundedCornerShape(size: Dp) (a raw float), f = CircleShape; both as the renamed shape f.
 */
package androidx.compose.foundation.shape;

import androidx.compose.runtime.BridgeMh;

public final class g {
    private g() {}

    /** RoundedCornerShape(Dp) */
    public static f c(float size) {
        return f.of((RoundedCornerShape) BridgeMh.call(BridgeMh.find(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 1), size));
    }

    /** CircleShape */
    public static f f() {
        return f.of(RoundedCornerShapeKt.getCircleShape());
    }
}
