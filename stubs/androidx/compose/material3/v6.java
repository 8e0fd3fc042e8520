/*
 * Compose bridge: androidx.compose.material3.v6 is the renamed material3 InteractiveComponentSizeKt:
 * c = LocalMinimumInteractiveComponentEnforcement, d = LocalMinimumInteractiveComponentSize (a Dp
 * local: the boxed renamed Dp h goes in unwrapped).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeLocal;

public final class v6 {
    private v6() {}

    /** LocalMinimumInteractiveComponentEnforcement */
    @SuppressWarnings("deprecation")
    public static BridgeLocal c() {
        return BridgeLocal.of(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement());
    }

    /** LocalMinimumInteractiveComponentSize */
    public static BridgeLocal d() {
        return BridgeLocal.of(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize());
    }
}
