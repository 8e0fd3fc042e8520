/*
 * Compose bridge: androidx.compose.ui.unit.w is the renamed TextUnitKt (raw TextUnit longs):
 * b = checkArithmetic(TextUnit), e = em(Float), i = sp(Int), k = pack(unitType, value).
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

import androidx.compose.runtime.BridgeMh;

public final class w {
    private w() {}

    /** checkArithmetic--R2X_6o */
    public static void b(long textUnit) {
        BridgeMh.call(BridgeMh.find(TextUnitKt.class, "checkArithmetic--R2X_6o", long.class), textUnit);
    }

    /** getEm(Float) */
    public static long e(float value) { return TextUnitKt.getEm(value); }

    /** getSp(Int) */
    public static long i(int value) { return TextUnitKt.getSp(value); }

    /** pack */
    public static long k(long unitType, float value) { return TextUnitKt.pack(unitType, value); }
}
