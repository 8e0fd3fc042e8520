/*
 * Returns a suspend coroutine block that sets the shared loading flag to false when run.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun clearLoadingStateAction(isLoading: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    isLoading.value = false
}
