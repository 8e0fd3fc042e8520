/*
 * Submits a product refund creation state plus a free-text comment as one suspending call.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.feature.refund.ui.model.ProductRefundCreationState;

public interface RefundSubmitter {
    Object submit(ProductRefundCreationState creationState, String comment, kotlin.coroutines.Continuation continuation);
}
