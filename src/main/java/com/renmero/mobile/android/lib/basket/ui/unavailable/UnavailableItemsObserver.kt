/*
 * Launches a coroutine in the given scope that feeds every age-verification flag into this state
 * flow through AgeVerificationCollector. It runs until the scope is cancelled or the source flow
 * completes.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal fun MutableStateFlow<ItemsState>.observeAlcoholAgeVerification(
    scope: CoroutineScope,
    isAlcoholAgeVerified: Flow<Boolean>,
) {
    scope.launch {
        isAlcoholAgeVerified.collect(AgeVerificationCollector(this@observeAlcoholAgeVerification))
    }
}
