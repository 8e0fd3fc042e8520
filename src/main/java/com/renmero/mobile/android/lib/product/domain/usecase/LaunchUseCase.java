/*
 * Starts work in a scope owned by the caller, given a SelectionCallback to use.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import kotlinx.coroutines.CoroutineScope;

public interface LaunchUseCase {
    void launch(CoroutineScope scope, SelectionCallback selectionCallback);
}
