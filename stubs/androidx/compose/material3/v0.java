/*
 * Compose bridge: androidx.compose.material3.v0 is the renamed CardDefaults; v0.a is the instance.
 * b = cardColors-ro_MJ88(containerColor, contentColor, disabledContainerColor, disabledContentColor),
 * called through a method handle with the caller's composer and ints; the result is the real
 * CardColors, which the card bridge y0.b takes as it is. c = cardElevation-aqJV_2Y (six elevations as
 * raw Dp floats), likewise.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;

public final class v0 {
    public static final v0 a = new v0();

    private v0() {}

    /** cardColors-ro_MJ88 */
    public CardColors b(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int changed, int mask) {
        return (CardColors) BridgeMh.call(BridgeMh.find(CardDefaults.class, "cardColors-ro_MJ88", 7),
                CardDefaults.INSTANCE, containerColor, contentColor, disabledContainerColor, disabledContentColor,
                composer, changed, mask);
    }

    /** cardElevation-aqJV_2Y */
    public CardElevation c(float defaultElevation, float pressedElevation, float focusedElevation,
            float hoveredElevation, float draggedElevation, float disabledElevation, Composer composer, int changed,
            int mask) {
        return (CardElevation) BridgeMh.call(BridgeMh.find(CardDefaults.class, "cardElevation-aqJV_2Y", 9),
                CardDefaults.INSTANCE, defaultElevation, pressedElevation, focusedElevation, hoveredElevation,
                draggedElevation, disabledElevation, composer, changed, mask);
    }
}
