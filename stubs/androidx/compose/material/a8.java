/*
 * Compose bridge: androidx.compose.material.a8 is the renamed material TextKt:
 * f = LocalTextStyle (values provided through it are unwrapped: j4 -> TextStyle; consumed ones come
 * back as j4).
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeLocal;

public final class a8 {
    private a8() {}

    /** LocalTextStyle */
    public static BridgeLocal f() {
        return BridgeLocal.of(TextKt.getLocalTextStyle());
    }
}
