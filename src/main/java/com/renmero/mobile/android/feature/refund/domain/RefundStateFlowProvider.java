/*
 * Returns a raw, untyped Flow from a single no-argument invoke call.
 */
package com.renmero.mobile.android.feature.refund.domain;

public interface RefundStateFlowProvider {
    kotlinx.coroutines.flow.Flow invoke();
}
