/*
 * Compose bridge: androidx.compose.foundation.shape.g is the renamed RoundedCornerShapeKt:
 * c = RoundedCornerShape(size: Dp) (a raw float), e = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart: Dp)
 * with its default mask, f = CircleShape; all as the renamed shape f.
 * Not the project's own code.
 */
package androidx.compose.foundation.shape;

import androidx.compose.runtime.BridgeMh;

public final class g {
    private g() {}

    /** RoundedCornerShape(Dp) */
    public static f c(float size) {
        return f.of((RoundedCornerShape) BridgeMh.call(BridgeMh.find(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 1), size));
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart: Dp)$default: a set mask bit leaves that corner at 0.dp */
    public static f e(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask, Object marker) {
        return f.of((RoundedCornerShape) BridgeMh.call(BridgeMh.find(RoundedCornerShapeKt.class, "RoundedCornerShape-a9UjIt4", 4),
                (mask & 1) != 0 ? 0f : topStart, (mask & 2) != 0 ? 0f : topEnd,
                (mask & 4) != 0 ? 0f : bottomEnd, (mask & 8) != 0 ? 0f : bottomStart));
    }

    /** CircleShape */
    public static f f() {
        return f.of(RoundedCornerShapeKt.getCircleShape());
    }
}
