/*
 * Draws an order reference as a clickable SaltBox whose content is the reference text in the
 * theme's label style, with its accessibility text attached as semantics. OrderReference
 * null-checks its arguments and builds a change mask from i and i2. It then either emits the box
 * or calls N(). Before returning, it registers a restart callback through renderOrderReference,
 * which calls OrderReference again with the captured arguments and w3.a(i | 1).
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderReference;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class OrderReferenceComponents {
    /**
     * The incoming i3 is ignored, and the flags are recomputed from the captured i.
     */
    public static Unit renderOrderReference(OrderReference orderReference, Function0 function0, androidx.compose.ui.r rVar, int i, int i2, r rVar2, int i3) {
        OrderReference(orderReference, function0, rVar, rVar2, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit OrderReferenceContent(OrderReference orderReference, y scope, r rVar, int i) {
        // Calling getClass() on a null scope throws NullPointerException before any work is done.
        scope.getClass();
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-31033150, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderReference.<anonymous> (OrderReference.kt:25)");
            }
            androidx.compose.ui.r.a emptyModifier = androidx.compose.ui.r.M0;
            // The semantics block is cached in the composer slot. It is rebuilt only when G
            // reports that orderReference changed or the slot still holds r.a_5.a(); otherwise the
            // cached lambda and its captured reference are reused.
            boolean referenceChanged = rVar.G(orderReference);
            Object semanticsBlock = rVar.E();
            if (referenceChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> OrderReferenceContent$lambda$1$lambda$0(orderReference, semantics);
                rVar.v(semanticsBlock);
            }
            androidx.compose.ui.r dVarK = a0.d(emptyModifier, false, (Function1) semanticsBlock, 1, null);
            sd.h(orderReference.getText(), dVarK, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(rVar, 6).getLabel(), rVar, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static final void OrderReference(OrderReference orderReference, Function0 onNavigateToReference, androidx.compose.ui.r rVar, r rVar2, int i, int i2) {
        int i3 = i;
        // Both required arguments are null-checked here, whereas modifier may arrive null and is
        // replaced only when its default bit is set.
        orderReference.getClass();
        onNavigateToReference.getClass();
        r rVarH = rVar2.h(375375827);
        // When the caller set no bits for this argument, W or G is chosen by bit 8 of i, and 4 or
        // 2 is ORed into i3.
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? rVarH.W(orderReference) : rVarH.G(orderReference)) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i3 |= rVarH.G(onNavigateToReference) ? 32 : 16;
        }
        // A 4 bit in i2 marks modifier as defaulted: 384 is ORed in, and M0 is assigned only
        // inside the active branch. For example, with i2 = 4 and a skipped composition, modifier
        // stays as passed.
        int modifierDefault = i2 & 4;
        androidx.compose.ui.r modifier;
        if (modifierDefault != 0) {
            i3 |= 384;
            modifier = rVar;
        } else if ((i & 384) == 0) {
            modifier = rVar;
            i3 |= rVarH.W(rVar) ? 256 : 128;
        } else {
            modifier = rVar;
        }
        // Composition runs only when r accepts i3 masked with 147. Otherwise N() runs and modifier
        // keeps its earlier value.
        if (rVarH.r((i3 & 147) != 146, i3 & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(375375827, i3, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderReference (OrderReference.kt:19)");
            }
            // The second Function0 given to g0.s is stored once with no key check, because it
            // captures nothing and only returns Unit.
            Object objE = rVarH.E();
            if (objE == r.a_5.a()) {
                objE = (Function0) () -> OrderReference$lambda$3$lambda$2();
                rVarH.v(objE);
            }
            // onNavigateToReference goes straight to g0.s. The content lambda under key -31033150
            // calls OrderReferenceContent, whose t.m call uses the same key.
            SaltBoxKt.SaltBox(g0.s(modifier, false, null, null, null, onNavigateToReference, null, false, null, (Function0) objE, 239, null), false, false, null,
                    p.d(-31033150, true,
                            (Function3) (boxScope, contentComposer, contentChanged) -> OrderReferenceContent(orderReference, (y) boxScope, (r) contentComposer, (Integer) contentChanged), rVarH, 54),
                    rVarH, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        // l() may return null, in which case no restart callback is registered.
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            // modifier is reassigned above, so it is copied into this local before the lambda
            // captures it, as Java requires.
            androidx.compose.ui.r restartModifier = modifier;
            s4VarL.a((restartComposer, force) -> renderOrderReference(orderReference, onNavigateToReference, restartModifier, i, i2, restartComposer, force));
        }
    }

    public static final Unit OrderReference$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    public static final Unit OrderReferenceContent$lambda$1$lambda$0(OrderReference orderReference, j1 semantics) {
        semantics.getClass();
        // The reference's accessibility text, not its visible text, is what f1.g0 receives.
        f1.g0(semantics, orderReference.getAccessibilityText());
        return Unit.INSTANCE;
    }
}
