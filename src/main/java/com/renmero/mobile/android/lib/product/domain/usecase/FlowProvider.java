/*
 * invoke supplies a Kotlin Flow of ProductLoadState values to collect.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

public interface FlowProvider {
    kotlinx.coroutines.flow.Flow<com.renmero.mobile.android.lib.product.domain.model.ProductLoadState> invoke();
}
