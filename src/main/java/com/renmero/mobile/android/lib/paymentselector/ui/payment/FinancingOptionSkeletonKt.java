/*
 * Draws a loading placeholder for a financing option. FinancingOptionSkeleton hands SaltShimmer a
 * content lambda taken from the shared FinancingOptionSkeletonSingletons instance, and that lambda
 * draws a button skeleton. After the body, a lambda is registered on the restart scope that
 * re-enters the skeleton through updateSkeleton.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class FinancingOptionSkeletonKt {
    public static final void FinancingOptionSkeleton(r parentComposer, final int changed) {
        r composer = parentComposer.h(-1107471898);
        // There are no parameters, so the flag given to composer.r is just whether changed is
        // nonzero; a zero changed takes the composer.N() branch.
        if (composer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-1107471898, changed, -1, "com.renmero.mobile.android.lib.paymentselector.ui.payment.FinancingOptionSkeleton (FinancingOptionSkeleton.kt:7)");
            }
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 100, FinancingOptionSkeletonSingletons.INSTANCE.getLambda$1685052418$PaymentSelector_prodRelease(), composer, 27648, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            // Recomposes this skeleton when its restart scope is invalidated.
            restartScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FinancingOptionSkeletonKt.updateSkeleton(changed, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Re-runs the skeleton with bit 0 of changed set before w3.a; the forced argument is never
     * read.
     */
    public static final Unit updateSkeleton(int changed, r composer, int forced) {
        FinancingOptionSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
