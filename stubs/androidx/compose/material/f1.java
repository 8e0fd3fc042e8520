/*
 * Compose bridge: androidx.compose.material.f1 is the renamed material ContentColorKt: a = LocalContentColor
 * (read values come back as the renamed Color box v1; provided v1 values are unwrapped).
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeLocal;

public final class f1 {
    private f1() {}

    /** getLocalContentColor */
    public static BridgeLocal a() { return BridgeLocal.of(ContentColorKt.getLocalContentColor()); }
}
