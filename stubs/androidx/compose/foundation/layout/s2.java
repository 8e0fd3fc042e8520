/*
 * Compose bridge: androidx.compose.foundation.layout.s2 is the renamed OffsetKt: d = offset(x, y) =
 * offset-VpY3zN4 (Dp floats), e = its $default.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class s2 {
    private s2() {}

    /** offset-VpY3zN4 */
    public static r d(Modifier modifier, float x, float y) {
        return r.of((Modifier) BridgeMh.call(BridgeMh.find(OffsetKt.class, "offset-VpY3zN4", 3), r.real(modifier), x, y));
    }

    /** offset-VpY3zN4$default */
    public static r e(Modifier modifier, float x, float y, int mask, Object marker) {
        return d(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }
}
