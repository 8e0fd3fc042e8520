/*
 * Compose bridge: androidx.compose.material3.b5 is the renamed material3 DividerKt: c = HorizontalDivider(
 * modifier, thickness, color) = HorizontalDivider-9IZ8Weo (through a method handle with the caller's composer
 * and ints).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;

public final class b5 {
    private b5() {}

    /** HorizontalDivider-9IZ8Weo */
    public static void c(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        BridgeMh.call(BridgeMh.find(DividerKt.class, "HorizontalDivider-9IZ8Weo", 6), f0.unwrap(modifier), thickness,
                color, composer, changed, mask);
    }
}
