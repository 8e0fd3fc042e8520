/*
 * Compose bridge: androidx.compose.foundation.j is the renamed BackgroundKt: a = background(brush,
 * shape, alpha), b = its $default, c = background(color, shape) (background-bw27NRU, color a raw
 * long), d = its $default. Renamed Brush/Shape values are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.r;
import java.lang.invoke.MethodHandle;

public final class j {
    private static MethodHandle color;

    private j() {}

    /** background(brush, shape, alpha) */
    public static r a(Modifier modifier, Object brush, Object shape, float alpha) {
        return r.of(BackgroundKt.background(r.real(modifier), (Brush) f0.unwrap(brush), (Shape) f0.unwrap(shape), alpha));
    }

    /** background$default(brush, shape, alpha) */
    public static r b(Modifier modifier, Object brush, Object shape, float alpha, int mask, Object marker) {
        return a(modifier, brush, (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape, (mask & 4) != 0 ? 1f : alpha);
    }

    /** background(color, shape) */
    public static r c(Modifier modifier, long colorValue, Object shape) {
        if (color == null) color = BridgeMh.find(BackgroundKt.class, "background-bw27NRU", 3);
        return r.of((Modifier) BridgeMh.call(color, r.real(modifier), colorValue, f0.unwrap(shape)));
    }

    /** background$default(color, shape) */
    public static r d(Modifier modifier, long colorValue, Object shape, int mask, Object marker) {
        return c(modifier, colorValue, (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape);
    }
}
