/*
 * Compose bridge: androidx.compose.ui.graphics.x1 is the renamed ColorKt: b = Color(argb int),
 * d = Color(argb long), j = toArgb (Colors are raw longs).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

public final class x1 {
    private x1() {}

    /** Color(Int) */
    public static long b(int argb) { return ColorKt.Color(argb); }

    /** Color(Long) */
    public static long d(long argb) { return ColorKt.Color(argb); }

    /** toArgb */
    public static int j(long color) { return (Integer) androidx.compose.runtime.BridgeMh.call(
            androidx.compose.runtime.BridgeMh.find(ColorKt.class, "toArgb-8_81llA", 1), color); }
}
