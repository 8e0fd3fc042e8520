/*
 * Compose bridge: androidx.compose.material.j7 is the renamed material SurfaceKt: f = Surface(modifier, shape,
 * color, contentColor, border, elevation, content) = Surface-F-jzlyU, then the composer and the real function's
 * changed/default ints, handed on as they come. Colors are raw longs, the elevation a raw Dp float; renamed
 * Shape/BorderStroke values are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;

public final class j7 {
    private static MethodHandle surface;

    private j7() {}

    /** Surface-F-jzlyU */
    public static void f(Modifier modifier, Object shape, long color, long contentColor, Object border, float elevation,
            Function2 content, Composer composer, int changed, int mask) {
        if (surface == null) surface = BridgeMh.find(SurfaceKt.class, "Surface-F-jzlyU", 10);
        BridgeMh.call(surface, modifier == null ? null : androidx.compose.ui.r.real(modifier), f0.unwrap(shape), color,
                contentColor, f0.unwrap(border), elevation, content, composer, changed, mask);
    }
}
