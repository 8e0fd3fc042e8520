/*
 * Compose bridge: androidx.compose.material.e5 is the renamed material RippleKt: g = ripple(bounded,
 * radius, color)$default = ripple-H2RKhps$default (Dp float, raw Color long), as the renamed b2.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.b2;
import androidx.compose.runtime.BridgeMh;

public final class e5 {
    private e5() {}

    /** ripple-H2RKhps$default */
    public static b2 g(boolean bounded, float radius, long color, int mask, Object marker) {
        return b2.of((IndicationNodeFactory) BridgeMh.call(BridgeMh.find(RippleKt.class, "ripple-H2RKhps$default", 5),
                bounded, radius, color, mask, marker));
    }
}
