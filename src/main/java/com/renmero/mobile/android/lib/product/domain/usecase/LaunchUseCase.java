package com.renmero.mobile.android.lib.product.domain.usecase;

import kotlinx.coroutines.q0;

/**
 * Starts work in the given scope, using the callback for selection state.
 */
public interface LaunchUseCase {
    void launch(q0 scope, SelectionCallback selectionCallback);
}
