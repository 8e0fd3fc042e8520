/*
 * Compose bridge: androidx.compose.material.e1 is the renamed material ContentAlphaKt:
 * b = LocalContentAlpha.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeLocal;

public final class e1 {
    private e1() {}

    /** LocalContentAlpha */
    public static BridgeLocal b() {
        return BridgeLocal.of(ContentAlphaKt.getLocalContentAlpha());
    }
}
