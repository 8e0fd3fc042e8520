/*
 * Fills a box with color, composes the caller's content inside it, then adds an empty child after
 * the content whose modifier comes from shimmerModifier. shimmerModifier keeps a remembered float
 * holding the diagonal of the last measured size, fed by a remembered listener through
 * updateShimmerFromSize. It animates an offset from -500 to that diagonal plus 500, which moves a
 * five-stop gradient built from color. Duration and delay default to 1000, and color defaults to
 * the theme skeleton background.
 */
package com.renmero.mobile.android.salt.components.skeleton;

import androidx.compose.animation.core.e1;
import androidx.compose.animation.core.p0;
import androidx.compose.animation.core.p1;
import androidx.compose.animation.core.x0;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.n2;
import androidx.compose.runtime.n3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.l1;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.s1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SaltShimmer {
    public static Unit SaltShimmer(r modifier, long color, int durationMillis, int delayMillis, Function2 content, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltShimmerContent(modifier, color, durationMillis, delayMillis, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SaltShimmerContent(r modifier, long color, int durationMillis, int delayMillis, Function2 content, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-253557598);
        int modifierDefault = defaults & 1;
        int dirty = modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.W(modifier) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            // When color is defaulted (bit 1 of defaults), its slot, bits 4–6, records 16, because
            // the theme value replaces whatever was passed. Only an explicit color is checked with
            // composer.d.
            dirty |= (defaults & 2) == 0 && composer.d(color) ? 32 : 16;
        }
        int durationDefault = defaults & 4;
        if (durationDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.c(durationMillis) ? 256 : 128;
        }
        int delayDefault = defaults & 8;
        if (delayDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.c(delayMillis) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(content) ? 16384 : 8192;
        }
        // 9363 masks bit 0 plus the low bit of each of the five three-bit slots. Drawing is
        // skipped only when the masked value equals 9362 = 2 + 16 + 128 + 1024 + 8192, that is
        // every parameter reported unchanged and bit 0 clear.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            composer.H();
            if ((changed & 1) == 0 || composer.P()) {
                if (modifierDefault != 0) {
                    modifier = r.M0;
                }
                if ((defaults & 2) != 0) {
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getSkeletonBackground();
                    // -113 is ~112, which clears bits 4–6. A theme-supplied colour therefore
                    // reaches shimmerModifier with an empty color slot. The other branch does the
                    // same.
                    dirty &= -113;
                }
                if (durationDefault != 0) {
                    durationMillis = 1000;
                }
                if (delayDefault != 0) {
                    delayMillis = 1000;
                }
            } else {
                composer.N();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(-253557598, dirty, -1, "com.renmero.mobile.android.salt.components.skeleton.SaltShimmer (SaltShimmer.kt:48)");
            }
            r background = androidx.compose.foundation.j.d(modifier, color, null, 2, null);
            // Box layout node: the content, with the shimmer drawn over it
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, background);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            y boxScope = z.a;
            // Content is composed before the shimmer child, so the shimmer comes after it in the
            // box. (dirty >> 12) & 14 moves the content slot from bits 13–15 down to bits 1–3.
            content.invoke(composer, (dirty >> 12) & 14);
            // dirty & 8176 keeps bits 4–12, the color, duration and delay slots, which match
            // shimmerModifier's own slots. Defaults of 0 make it use the values resolved here as
            // given.
            androidx.compose.foundation.layout.t.b(shimmerModifier(boxScope.j(r.M0), color, durationMillis, delayMillis, composer, (dirty & 8176) | 0, 0), composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = modifier;
            long finalColor = color;
            int finalDuration = durationMillis;
            int finalDelay = delayMillis;
            scope.a((nextComposer, force) -> SaltShimmer(finalModifier, finalColor, finalDuration, finalDelay, content, changed, defaults, nextComposer, force));
        }
    }

    public static final r shimmerModifier(r modifier, long color, int durationMillis, int delayMillis, androidx.compose.runtime.r composer, int changed, int defaults) {
        // Here the defaults bits are color 1, duration 2 and delay 4, one position lower than in
        // SaltShimmerContent, because the modifier has no default.
        if ((defaults & 1) != 0) {
            color = SaltTheme.INSTANCE.getColors(composer, 6).getSkeletonBackground();
        }
        if ((defaults & 2) != 0) {
            durationMillis = 1000;
        }
        if ((defaults & 4) != 0) {
            delayMillis = 1000;
        }
        if (t.j()) {
            t.m(1518925584, changed, -1, "com.renmero.mobile.android.salt.components.skeleton.saltShimmer (SaltShimmer.kt:77)");
        }
        Object remembered = composer.E();
        androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
        // Created once with 0 and kept across recompositions. Before the first measurement the
        // offset therefore runs from -500 to 500.
        if (remembered == composerCompanion.a()) {
            remembered = n3.a(0.0f);
            composer.v(remembered);
        }
        n2 shimmerValue = (n2) remembered;
        Object sizeListener = composer.E();
        if (sizeListener == composerCompanion.a()) {
            // Stored once, so the same listener, bound to this shimmerValue, is reused on every
            // recomposition.
            sizeListener = (Function1<c0, Unit>) coordinates -> updateShimmerFromSize(shimmerValue, coordinates);
            composer.v(sizeListener);
        }
        r measured = s1.a(modifier, (Function1) sizeListener);
        // Animated gradient position, running from -500 to the measured diagonal + 500
        u5 shimmerOffset = e1.c(e1.g("saltShimmerTransition", composer, 6, 0), -500.0f, getShimmerValue(shimmerValue) + 500.0f, androidx.compose.animation.core.m.e(androidx.compose.animation.core.m.m(durationMillis, delayMillis, p0.d()), p1.Restart, 0L, 4, null), "saltShimmerAnimation", composer, androidx.compose.animation.core.z0.f | 24576 | (x0.d << 9), 0);
        // Start and end points are packed as float bits, with x in the high 32 bits and y in the
        // low 32. The start is (offset - 250, 0) and the end is (offset + 250, 270), so an offset
        // of 100 gives a band from x -150 to 350. All five stops derive from color, symmetric
        // around the middle one.
        r shimmer = androidx.compose.foundation.j.b(measured, l1.a.e(l1.b, CollectionsKt.listOf(v1.g(v1.k(color, 0.0f, 0.0f, 0.0f, 0.0f, 14, null)), v1.g(v1.k(color, 0.5f, 0.0f, 0.0f, 0.0f, 14, null)), v1.g(v1.k(color, 1.0f, 0.0f, 0.0f, 0.0f, 14, null)), v1.g(v1.k(color, 0.5f, 0.0f, 0.0f, 0.0f, 14, null)), v1.g(v1.k(color, 0.0f, 0.0f, 0.0f, 0.0f, 14, null))), androidx.compose.ui.geometry.e.e(((long) Float.floatToRawIntBits(((Number) shimmerOffset.getValue()).floatValue() - 250.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L)), androidx.compose.ui.geometry.e.e(((long) Float.floatToRawIntBits(((Number) shimmerOffset.getValue()).floatValue() + 250.0f) << 32) | (Float.floatToRawIntBits(270.0f) & 4294967295L)), 0, 8, null), null, 0.0f, 6, null);
        if (t.j()) {
            t.l();
        }
        return shimmer;
    }

    public static final float getShimmerValue(n2 shimmerValue) {
        return shimmerValue.a();
    }

    public static final void setShimmerValue(n2 shimmerValue, float f) {
        shimmerValue.s(f);
    }

    // Stores the diagonal length of the measured size
    public static final Unit updateShimmerFromSize(n2 shimmerValue, c0 coordinates) {
        // The packed size is split into its high and low 32-bit halves as ints, and sqrt(a*a +
        // b*b) is stored. Halves of 300 and 400 store 500.
        setShimmerValue(shimmerValue, (float) Math.sqrt((double) (((int) (coordinates.b() >> 32)) * ((int) (coordinates.b() >> 32))) + ((int) (coordinates.b() & 4294967295L)) * ((int) (coordinates.b() & 4294967295L))));
        return Unit.INSTANCE;
    }
}
