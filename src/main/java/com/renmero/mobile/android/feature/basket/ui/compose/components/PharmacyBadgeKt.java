package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeComposables;
import com.renmero.mobile.android.feature.basket.ui.BasketViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class PharmacyBadgeKt {
    /**
     * function0 is not part of i, so the skip test cannot see a new callback. Only bit 0 and bit 4
     * decide (17 = 16 + 1).
     */
    public static Unit PharmacyBadge(Function0 function0, LazyItemScope eVar, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1317515328, i, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.pharmacyBadge.<anonymous> (PharmacyBadge.kt:11)");
            }
            PharmacyBadgeComposables.PharmacyBadge(function0, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Nothing is added when the basket is empty or the badge flag is off. Unlike the other items,
     * this one goes in through addItemContent, with no item value that can be null.
     */
    public static final void pharmacyBadge(BasketComponentScope basketComponentScope, BasketViewState.Basket.WithItemsOrEditing withItemsState, final Function0 function0) {
        basketComponentScope.getClass();
        withItemsState.getClass();
        function0.getClass();
        if (withItemsState.isEmpty() || !withItemsState.shouldShowPharmacyBadgeState()) {
            return;
        }
        basketComponentScope.addItemContent(ComposableLambdaKt.composableLambdaInstance(-1317515328, true,
                (Function3) (scope, composer, changed) -> PharmacyBadge(function0, (LazyItemScope) scope, (Composer) composer,
                (Integer) changed)));
    }
}
