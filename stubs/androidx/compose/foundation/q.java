/*
 * Compose bridge: androidx.compose.foundation.q is the renamed BorderKt: g = border(BorderStroke,
 * shape), h = border(width: Dp, color, shape) (border-xT4_qwU); renamed BorderStroke/Shape unwrapped.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.r;

public final class q {
    private q() {}

    /** border(border, shape) */
    public static r g(Modifier modifier, Object border, Object shape) {
        return r.of(BorderKt.border(r.real(modifier), (BorderStroke) f0.unwrap(border), (Shape) f0.unwrap(shape)));
    }

    /** border-xT4_qwU(width, color, shape) */
    public static r h(Modifier modifier, float width, long color, Object shape) {
        return r.of((Modifier) BridgeMh.call(BridgeMh.find(BorderKt.class, "border-xT4_qwU", 4), r.real(modifier), width,
                color, f0.unwrap(shape)));
    }
}
