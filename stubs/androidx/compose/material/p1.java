/*
 * Compose bridge: androidx.compose.material.p1 is the renamed material DividerKt:
 * b = Divider(modifier, color, thickness, startIndent) = Divider-oMI9zvI, then the composer and the real
 * function's changed/default ints, handed on as they come.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

public final class p1 {
    private static MethodHandle divider;

    private p1() {}

    /** Divider-oMI9zvI */
    public static void b(Modifier modifier, long color, float thickness, float startIndent, Composer composer,
            int changed, int defaults) {
        if (divider == null) divider = BridgeMh.find(DividerKt.class, "Divider-oMI9zvI", 7);
        BridgeMh.call(divider, modifier == null ? null : androidx.compose.ui.r.real(modifier), color, thickness,
                startIndent, composer, changed, defaults);
    }
}
