/*
 * Compose bridge: androidx.compose.material3.l1 is the renamed material3 ContentColorKt:
 * a = LocalContentColor (values provided through it are unwrapped: v1 -> Color; consumed ones come
 * back as v1).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeLocal;

public final class l1 {
    private l1() {}

    /** LocalContentColor */
    public static BridgeLocal a() {
        return BridgeLocal.of(ContentColorKt.getLocalContentColor());
    }
}
