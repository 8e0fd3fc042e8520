/*
 * Compose bridge: androidx.compose.material3.m0 is the renamed ButtonDefaults; m0.a its instance
 * (the object's members): b = buttonColors-ro_MJ88(containerColor, contentColor,
 * disabledContainerColor, disabledContentColor) (raw Color longs; its name is mangled, so it is called
 * through BridgeMh with the caller's composer, changed and $default ints).
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

public final class m0 {
    private m0() {}

    public static final class a {
        private a() {}

        private static MethodHandle buttonColors;

        /** buttonColors-ro_MJ88 */
        public static ButtonColors b(long containerColor, long contentColor, long disabledContainerColor,
                long disabledContentColor, Composer composer, int changed, int mask) {
            if (buttonColors == null) {
                buttonColors = BridgeMh.find(ButtonDefaults.class, "buttonColors-ro_MJ88", 7);
            }
            return (ButtonColors) BridgeMh.call(buttonColors, ButtonDefaults.INSTANCE, containerColor, contentColor,
                    disabledContainerColor, disabledContentColor, composer, changed, mask);
        }
    }
}
