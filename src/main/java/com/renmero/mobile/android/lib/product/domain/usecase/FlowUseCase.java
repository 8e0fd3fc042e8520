/*
 * Exposes a raw StateFlow through invoke, shaped like FlowSupplier.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import kotlinx.coroutines.flow.StateFlow;

public interface FlowUseCase {
    StateFlow invoke();
}
