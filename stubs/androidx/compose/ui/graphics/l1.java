/*
 * Compose bridge: androidx.compose.ui.graphics.l1 is the renamed Brush (a sealed class): l1 holds the real
 * one. l1.b is the Companion (type l1.a); static l1.a.e = linearGradient(colors: List, start, end,
 * tileMode)$default (Offsets as raw longs, colors as renamed v1 boxes), l1.a.i = verticalGradient(
 * colorStops: Pair[], startY, endY, tileMode)$default (stop colors as v1 boxes). Masks handed on.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public final class l1 implements Bridged {
    public static final a b = new a();

    private final Brush d;

    private l1(Brush d) { this.d = d; }

    public static l1 of(Brush brush) { return brush == null ? null : new l1(brush); }

    @Override public Object real() { return d; }

    /** The Companion. */
    public static final class a {
        private a() {}

        /** linearGradient-mHitzGk$default (List of colors) */
        public static l1 e(a companion, List colors, long start, long end, int tileMode, int mask, Object marker) {
            List<Object> real = new ArrayList<>();
            for (Object c : colors) real.add(f0.unwrap(c));
            return of((Brush) BridgeMh.call(BridgeMh.find(Brush.Companion.class, "linearGradient-mHitzGk$default",
                    Brush.Companion.class, List.class, long.class, long.class, int.class, int.class, Object.class),
                    Brush.Companion, real, start, end, tileMode, mask, marker));
        }

        /** verticalGradient-8A-3gB4$default (Pair[] color stops) */
        public static l1 i(a companion, Pair[] colorStops, float startY, float endY, int tileMode, int mask, Object marker) {
            Pair[] real = new Pair[colorStops.length];
            for (int k = 0; k < colorStops.length; k++) {
                real[k] = new Pair<>(colorStops[k].getFirst(), f0.unwrap(colorStops[k].getSecond()));
            }
            return of((Brush) BridgeMh.call(BridgeMh.find(Brush.Companion.class, "verticalGradient-8A-3gB4$default",
                    Brush.Companion.class, Pair[].class, float.class, float.class, int.class, int.class, Object.class),
                    Brush.Companion, real, startY, endY, tileMode, mask, marker));
        }
    }
}
