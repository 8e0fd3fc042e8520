/*
 * Keeps one Function2 for the skeleton content, built once in a static field, so every
 * FinancingOptionSkeleton call receives the same object through the getter.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FinancingOptionSkeletonSingletons {

    public static final FinancingOptionSkeletonSingletons INSTANCE = new FinancingOptionSkeletonSingletons();

    /**
     * Built once, when the class is initialised, from key 1685052418 and skeletonContent.
     */
    public static Function2 skeletonLambda = p.b(1685052418, false,
            (Function2<r, Integer, Unit>) FinancingOptionSkeletonSingletons::skeletonContent);

    public static final Unit skeletonContent(r composer, int changed) {
        // The flag given to composer.r is false only when the low two bits of changed equal 2; for
        // example, changed 2 gives false and changed 3 gives true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1685052418, changed, -1, "com.renmero.mobile.android.lib.paymentselector.ui.payment.ComposableSingletons$FinancingOptionSkeletonKt.lambda$1685052418.<anonymous> (FinancingOptionSkeleton.kt:10)");
            }
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(null, null, false, composer, 0, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$1685052418$PaymentSelector_prodRelease() {
        return skeletonLambda;
    }
}
