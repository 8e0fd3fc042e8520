/*
 * Compose bridge: androidx.compose.material3.cb is the renamed material3 RippleKt: c = ripple(bounded,
 * radius, color) = ripple-H2RKhps (Dp float, raw Color long), d = its $default. Gives the real
 * IndicationNodeFactory, wrapped as the renamed b2 that compiled-form callers cast it to.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.b2;
import androidx.compose.runtime.BridgeMh;

public final class cb {
    private cb() {}

    /** ripple-H2RKhps */
    public static b2 c(boolean bounded, float radius, long color) {
        return b2.of((IndicationNodeFactory) BridgeMh.call(BridgeMh.find(RippleKt.class, "ripple-H2RKhps", 3), bounded, radius, color));
    }

    /** ripple-H2RKhps$default */
    public static b2 d(boolean bounded, float radius, long color, int mask, Object marker) {
        return b2.of((IndicationNodeFactory) BridgeMh.call(BridgeMh.find(RippleKt.class, "ripple-H2RKhps$default", 5), bounded,
                radius, color, mask, marker));
    }
}
