/*
 * Compose bridge: androidx.compose.material3.tc is the renamed material3 SurfaceKt: b = Surface(modifier,
 * shape, color, contentColor, tonalElevation, shadowElevation, border, content) = Surface-T9BRK9s,
 * d = Surface(onClick, modifier, enabled, shape, ..., interactionSource, content) = Surface-o_FOJdg;
 * then the composer and the real function's changed/default ints, handed on as they come. Colors
 * are raw longs, elevations raw Dp floats; renamed Shape/BorderStroke values are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class tc {
    private static MethodHandle plain, clickable;

    private tc() {}

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    /** Surface-T9BRK9s */
    public static void b(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Function2 content, Composer composer, int changed, int mask) {
        if (plain == null) plain = BridgeMh.find(SurfaceKt.class, "Surface-T9BRK9s", 11);
        BridgeMh.call(plain, m(modifier), f0.unwrap(shape), color, contentColor, tonalElevation, shadowElevation,
                f0.unwrap(border), content, composer, changed, mask);
    }

    /** Surface-o_FOJdg (clickable) */
    public static void d(Function0 onClick, Modifier modifier, boolean enabled, Object shape, long color,
            long contentColor, float tonalElevation, float shadowElevation, Object border, Object interactionSource,
            Function2 content, Composer composer, int changed, int changed1, int mask) {
        if (clickable == null) clickable = BridgeMh.find(SurfaceKt.class, "Surface-o_FOJdg", 15);
        BridgeMh.call(clickable, onClick, m(modifier), enabled, f0.unwrap(shape), color, contentColor, tonalElevation,
                shadowElevation, f0.unwrap(border), f0.unwrap(interactionSource), content, composer, changed,
                changed1, mask);
    }
}
