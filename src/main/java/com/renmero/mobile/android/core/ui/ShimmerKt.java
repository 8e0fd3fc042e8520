/*
 * Fills a modifier's area with a moving gradient. Shimmer obtains a float from
 * androidx.compose.animation.core.e1.c, started with 0f and 1f, and caches a draw lambda. It then
 * hands the modifier and the lambda to androidx.compose.foundation.b0.b. On every run the draw
 * lambda reads the current float and uses it as the middle stop of a three-stop gradient over
 * shimmerColors or the caller's colours.
 */
package com.renmero.mobile.android.core.ui;

import android.graphics.Color;

import androidx.compose.animation.core.e1;
import androidx.compose.animation.core.p1;
import androidx.compose.animation.core.x0;
import androidx.compose.animation.core.z0;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.ui.geometry.e;
import androidx.compose.ui.graphics.drawscope.f;
import androidx.compose.ui.graphics.m1;
import androidx.compose.ui.graphics.z3;
import androidx.compose.ui.r;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ShimmerKt {
    /**
     * Holds three entries: the same companion colour at both ends and a colour parsed from a hex
     * string in the middle, matching the three stops used when drawing.
     */
    public static final List shimmerColors;

    static {
        androidx.compose.ui.graphics.v1[] colors = new androidx.compose.ui.graphics.v1[3];
        androidx.compose.ui.graphics.v1.a colorCompanion = androidx.compose.ui.graphics.v1.b;
        colors[0] = androidx.compose.ui.graphics.v1.g(colorCompanion.d());
        colors[1] = androidx.compose.ui.graphics.v1.g(parseColor("#40AAAAAA"));
        colors[2] = androidx.compose.ui.graphics.v1.g(colorCompanion.d());
        shimmerColors = CollectionsKt.listOf(colors);
    }

    public static final void Shimmer(final r modifier, List colors, androidx.compose.runtime.r rVar, final int i, final int i2) {
        int i3 = i;
        modifier.getClass();
        androidx.compose.runtime.r composer = rVar.h(641775604);
        // Bits 1-2 of i3 describe modifier: if the caller left them zero, 4 is set when
        // composer.W(modifier) is true and 2 otherwise. Bits 4-6 (mask 112) do the same for colors
        // with 32 or 16. A defaulted colors (i2 & 2) always gets 16.
        if ((i & 6) == 0) {
            i3 = (composer.W(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            if ((i2 & 2) == 0 && ((i & 64) == 0 ? composer.W(colors) : composer.G(colors))) {
                i3 |= 32;
            } else {
                i3 |= 16;
            }
        }
        // Mask 19 covers bits 16, 2 and 1. Example: i = 0 with both checks false gives i3 = 2 | 16
        // = 18, so composer.r gets false as its first argument.
        if (composer.r((i3 & 19) != 18, i3 & 1)) {
            composer.H();
            // When bit 1 of i is set and composer.P() is false, colors keeps the passed value and
            // only its change bits are cleared. Otherwise a defaulted colors is replaced by
            // shimmerColors.
            if ((i & 1) != 0 && !composer.P()) {
                composer.N();
                if ((i2 & 2) != 0) {
                    i3 &= ~112;
                }
            } else if ((i2 & 2) != 0) {
                colors = shimmerColors;
                i3 &= ~112;
            }
            composer.y();
            if (t.j()) {
                t.m(641775604, i3, -1, "com.renmero.mobile.android.core.ui.Shimmer (Shimmer.kt:19)");
            }
            final u5 c = e1.c(e1.g(null, composer, 0, 1), 0.0f, 1.0f, androidx.compose.animation.core.m.e(androidx.compose.animation.core.m.n(1000, 0, null, 6, null), p1.Restart, 0L, 4, null), null, composer, z0.f | 432 | (x0.d << 9), 8);
            final List list = colors;
            // The draw lambda is rebuilt when composer.W(c) is true or the colours changed.
            // Otherwise the one from composer.E() is reused.
            boolean colorsChanged = ((i3 & 112) ^ 48) > 32 && composer.G(list) || (i3 & 48) == 32;
            boolean invalid = composer.W(c) | colorsChanged;
            Object E = composer.E();
            if (invalid || E == androidx.compose.runtime.r.a.a()) {
                E = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return ShimmerKt.Shimmer$lambda$4$lambda$3(list, c, (f) obj);
                    }
                };
                composer.v(E);
            }
            androidx.compose.foundation.b0.b(modifier, (Function1) E, composer, i3 & 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The lambda given to l.a reruns Shimmer with the same modifier and i2, the resolved
        // colours, and i | 1 through w3.a. When composer.l() returns null, nothing is registered.
        final List restartColors = colors;
        androidx.compose.runtime.s4 l = composer.l();
        if (l != null) {
            l.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return ShimmerKt.Shimmer$lambda$5(modifier, restartColors, i, i2, (androidx.compose.runtime.r) obj, (Integer) obj2);
                }
            });
        }
    }

    public static final Unit Shimmer$lambda$4$lambda$3(List list, u5 u5Var, f Canvas) {
        Canvas.getClass();
        long start = e.b.c();
        // Canvas.a() packs two floats into one long, width in the high 32 bits and height in the
        // low 32. Example: width 100f and height 20f are rebuilt below as (floatToRawIntBits(20f)
        // & 0xffffffffL) | (floatToRawIntBits(100f) << 32), the end point passed to e.e.
        float width = Float.intBitsToFloat((int) (Canvas.a() >> 32));
        float height = Float.intBitsToFloat((int) (Canvas.a() & 0xffffffffL));
        long widthBits = Float.floatToRawIntBits(width);
        // Horizontal gradient from the top-left corner to the bottom-right corner; the middle stop follows the animation.
        f.B1(Canvas, m1.a(androidx.compose.ui.graphics.p3.a(start,
                e.e(Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32), list,
                CollectionsKt.listOf(new Float[]{0.0f, getShimmerProgress(u5Var), 1.0f}), z3.a.c())), 0L, Canvas.a(), 0.0f, null, null, 0, 122, null);
        return Unit.INSTANCE;
    }

    public static Unit Shimmer$lambda$5(r modifier, List list, int i, int i2, androidx.compose.runtime.r rVar, int i3) {
        Shimmer(modifier, list, rVar, androidx.compose.runtime.w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Number currently held by u5Var. It is called inside the draw lambda, so each
     * draw uses the latest value.
     */
    public static final float getShimmerProgress(u5 u5Var) {
        return ((Number) u5Var.getValue()).floatValue();
    }

    /**
     * getClass throws NullPointerException for null, and Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public static final long parseColor(String str) {
        str.getClass();
        return androidx.compose.ui.graphics.x1.b(Color.parseColor(str));
    }
}
