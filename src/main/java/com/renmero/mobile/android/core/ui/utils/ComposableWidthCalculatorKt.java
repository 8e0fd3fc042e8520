/*
 * Lays out content using the width another composable would take if measured on its own.
 * MeasureUnconstrainedViewWidth stores a measure lambda and hands it to b3.d. measure obtains the
 * children under the key "viewToMeasure", takes the first one's width through scope.O1, then
 * composes content under the key "content" with that width. Only content is placed, so
 * viewToMeasure serves purely as a measuring stick and never appears.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.a1;
import androidx.compose.ui.layout.b1;
import androidx.compose.ui.layout.b3;
import androidx.compose.ui.layout.g2;
import androidx.compose.ui.layout.h3;
import androidx.compose.ui.unit.b;
import androidx.compose.ui.unit.h;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposableWidthCalculatorKt {
    /**
     * Called from the lambda registered on the scope; it re-runs MeasureUnconstrainedViewWidth
     * with the same arguments and bit 0 of changed set through w3.a.
     */
    public static Unit recompose(Function2 viewToMeasure, Function3 content, int changed, r composer, int force) {
        MeasureUnconstrainedViewWidth(viewToMeasure, content, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /** Measures viewToMeasure without constraints and hands its width to content. */
    public static final void MeasureUnconstrainedViewWidth(Function2 viewToMeasure, Function3 content, r composer, int changed) {
        r restartComposer = composer.h(2134021110);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(viewToMeasure) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(content) ? 32 : 16;
        }
        // Bits 0x6 hold 4 or 2 for viewToMeasure and bits 0x30 hold 32 or 16 for content, chosen
        // from G unless the caller set them. With 2 and 16 and bit 0 clear, dirty & 0x13 is 18 and
        // N runs instead.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(2134021110, dirty, -1,
                        "com.renmero.mobile.android.core.ui.utils.MeasureUnconstrainedViewWidth (ComposableWidthCalculator.kt:11)");
            }
            // The measure lambda is rebuilt only when either parameter is flagged as 4 or 32, or
            // nothing is stored yet.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object measurePolicy = restartComposer.E();
            if (invalid != 0 || measurePolicy == r.a_5.a()) {
                measurePolicy = (Function2) (scope, constraints) -> measure(viewToMeasure, content, (h3) scope,
                        (b) constraints);
                restartComposer.v(measurePolicy);
            }
            b3.d(null, (Function2) measurePolicy, restartComposer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, force) -> recompose(viewToMeasure, content, changed, scopeComposer, force));
        }
    }

    public static final a1 measure(Function2 viewToMeasure, Function3 content, h3 scope, b constraints) {
        // Measured with constraints built here rather than the incoming ones, and only the first
        // child under the key is used.
        float viewWidth = scope.O1(scope.a0("viewToMeasure", viewToMeasure).get(0)
                .h0(androidx.compose.ui.unit.c.b(0, 0, 0, 0, 15, null)).I0());
        // content receives the width wrapped by h.d, and its first child, measured with
        // constraints.r(), decides the layout's size.
        g2 placeable = scope.a0("content",
                androidx.compose.runtime.internal.p.b(-464692748, true,
                        (Function2) (contentComposer, contentChanged) -> composeContent(content, viewWidth,
                                (r) contentComposer, (Integer) contentChanged)))
                .get(0).h0(constraints.r());
        // The layout takes content's measured width and height; viewToMeasure's placeable is
        // dropped after its width is read.
        return b1.Q0(scope, placeable.I0(), placeable.x0(), null,
                placementScope -> placeContent(placeable, placementScope), 4, null);
    }

    public static final Unit composeContent(Function3 content, float viewWidth, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-464692748, changed, -1,
                        "com.renmero.mobile.android.core.ui.utils.MeasureUnconstrainedViewWidth.<anonymous>.<anonymous>.<anonymous> (ComposableWidthCalculator.kt:17)");
            }
            content.invoke(h.d(viewWidth), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit placeContent(g2 placeable, g2.a placementScope) {
        g2.a.z(placementScope, placeable, 0, 0, 0.0F, 4, null);
        return Unit.INSTANCE;
    }
}
