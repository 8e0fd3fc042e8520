/*
 * Compose bridge: androidx.compose.material.f1 is the renamed material ContentColorKt:
 * a = LocalContentColor (values provided through it are unwrapped: v1 -> Color; consumed ones come
 * back as v1).
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeLocal;

public final class f1 {
    private f1() {}

    /** LocalContentColor */
    public static BridgeLocal a() {
        return BridgeLocal.of(ContentColorKt.getLocalContentColor());
    }
}
