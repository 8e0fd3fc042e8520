/*
 * Builds a layout modifier that measures one measurable and reports half of its x0() size through
 * a callback. It then places the measurable lower by however much the target f exceeds that half.
 * layoutToCenter keeps the measure lambda in the object read by rVar2.E() and rebuilds it only
 * when function1 or f changes, and q0.a attaches it. Each measure pass runs measureToCenter, which
 * places through placeToCenter.
 */
package com.renmero.mobile.android.salt.utils;

import androidx.compose.runtime.t;
import androidx.compose.ui.layout.a1;
import androidx.compose.ui.layout.b1;
import androidx.compose.ui.layout.g2;
import androidx.compose.ui.layout.q0;
import androidx.compose.ui.layout.y0;
import androidx.compose.ui.unit.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

public abstract class LayoutToCenter {
    public static a1 measureToCenterLambda(Function1<? super Float, Unit> function1, float f, b1 b1Var, y0 y0Var, b bVar) {
        return measureToCenter(function1, f, b1Var, y0Var, bVar);
    }

    public static final androidx.compose.ui.r layoutToCenter(androidx.compose.ui.r rVar, final Function1<? super Float, Unit> function1, final float f, androidx.compose.runtime.r rVar2, int i) {
        if (t.j()) {
            t.m(-813435890, i, -1, "com.renmero.mobile.android.salt.utils.layoutToCenter (LayoutToCenter.kt:11)");
        }
        // Each half is true outright when its bits say so, as i = 32 does for function1 through
        // (32 & 48) == 32. Otherwise it defers to rVar2.W or rVar2.b, and | keeps both halves
        // evaluated.
        boolean W = ((((i & 112) ^ 48) > 32 && rVar2.W(function1)) || (i & 48) == 32) | ((((i & 896) ^ 384) > 256 && rVar2.b(f)) || (i & 384) == 256);
        Object E = rVar2.E();
        if (W || E == androidx.compose.runtime.r.a.a()) {
            E = (Function3) (measureScope, measurable, constraints) -> measureToCenterLambda(function1, f, (b1) measureScope, (y0) measurable, (b) constraints);
            rVar2.v(E);
        }
        androidx.compose.ui.r rVarA = q0.a(rVar, (Function3) E);
        if (t.j()) {
            t.l();
        }
        return rVarA;
    }

    // Reports half of the measured height and shifts the content down so that
    // its centre lines up with the requested position.
    public static final a1 measureToCenter(Function1<? super Float, Unit> function1, float f, b1 b1Var, y0 y0Var, b bVar) {
        final g2 placeable = y0Var.h0(bVar.r());
        final float halfHeight = placeable.x0() / 2.0f;
        // The callback runs on every measure, before placement, with the unrounded half; a size of
        // 60 gives 30.0.
        function1.invoke(Float.valueOf(halfHeight));
        return b1.Q0(b1Var, placeable.I0(), placeable.x0(), null, aVar -> placeToCenter(f, halfHeight, placeable, aVar), 4, null);
    }

    public static final Unit placeToCenter(float f, float halfHeight, g2 placeable, g2.a aVar) {
        // With f = 100 and halfHeight = 30 the measurable goes to 70. Any f at or below halfHeight
        // leaves it at 0, so the offset is never negative, and the other coordinate is always 0.
        g2.a.L(aVar, placeable, 0, f > halfHeight ? MathKt.roundToInt(f - halfHeight) : 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }
}
