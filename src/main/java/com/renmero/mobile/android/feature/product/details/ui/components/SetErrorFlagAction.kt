/*
 * Returns a suspend coroutine block that sets the shared error flag to true when run.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun setErrorFlagAction(isError: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    isError.value = true
}
