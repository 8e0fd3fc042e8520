/*
 * Atomically applies a transformation to a checkout walk state flow, changing only states that
 * carry basket info.
 */
package com.renmero.mobile.android.feature.cow.ui;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class StateFlowUpdater {
    // Retries until the compare-and-set succeeds; only states with basket info are transformed
    public static final void updateState(
            MutableStateFlow stateFlow,
            Function1 function
    ) {
        Object expected;
        CheckoutWalkState updated;
        do {
            Object value = stateFlow.getValue();
            expected = value;
            updated = (CheckoutWalkState) value;
            if (updated instanceof CheckoutWalkState.CheckoutWalkWithBasketInfo) {
                // The function may run again on a retry if another writer changes the value first;
                // other states are written back unchanged.
                updated = (CheckoutWalkState) function.invoke(updated);
            }
        } while (!stateFlow.compareAndSet(expected, updated));

    }
}
