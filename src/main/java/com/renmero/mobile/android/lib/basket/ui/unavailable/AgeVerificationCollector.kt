/*
 * Applies each emitted age-verification flag to the shared items state, rewriting blur flags only
 * while the state is Ready. A true flag clears shouldBlur on every unavailable item. A false flag
 * keeps each item's current value.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class AgeVerificationCollector(
    private val itemsState: MutableStateFlow<ItemsState>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateItemsForAgeVerification(value)
    }

    // Items stay blurred only while the age is not verified.
    private suspend fun updateItemsForAgeVerification(isAlcoholAgeVerified: Boolean) {
        // update retries the lambda if another writer changes the flow meanwhile. Loading passes
        // through unchanged, so a flag that arrives before Ready is never applied later. Example:
        // with blur=true, false keeps true and true gives false. A later false then leaves it
        // false.
        itemsState.update { currentState ->
            if (currentState is ItemsState.Ready) {
                currentState.copy(
                    unavailableItems = currentState.unavailableItems.map { item ->
                        item.copy(shouldBlur = !isAlcoholAgeVerified && item.shouldBlur)
                    },
                )
            }
            else {
                currentState
            }
        }
    }
}
