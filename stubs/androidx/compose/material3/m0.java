/*
 * Compose bridge: androidx.compose.material3.m0 is the renamed ButtonDefaults; m0.a is the instance.
 * b = buttonColors-ro_MJ88(containerColor, contentColor, disabledContainerColor, disabledContentColor),
 * c = buttonElevation-R_JCAzs(default, pressed, focused, hovered, disabled) (Dp floats), called through
 * method handles with the caller's composer and ints; results are the renamed l0 / n0 holders.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;

public final class m0 {
    public static final m0 a = new m0();

    private m0() {}

    /** buttonColors-ro_MJ88 */
    public l0 b(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int changed, int mask) {
        return l0.of((ButtonColors) BridgeMh.call(BridgeMh.find(ButtonDefaults.class, "buttonColors-ro_MJ88", 7),
                ButtonDefaults.INSTANCE, containerColor, contentColor, disabledContainerColor, disabledContentColor,
                composer, changed, mask));
    }

    /** buttonElevation-R_JCAzs */
    public n0 c(float defaultElevation, float pressedElevation, float focusedElevation, float hoveredElevation,
            float disabledElevation, Composer composer, int changed, int mask) {
        return n0.of((ButtonElevation) BridgeMh.call(BridgeMh.find(ButtonDefaults.class, "buttonElevation-R_JCAzs", 8),
                ButtonDefaults.INSTANCE, defaultElevation, pressedElevation, focusedElevation, hoveredElevation,
                disabledElevation, composer, changed, mask));
    }
}
