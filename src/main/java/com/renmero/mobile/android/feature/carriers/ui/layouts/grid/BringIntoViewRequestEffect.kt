/*
 * Wraps a bring-into-view request as a suspending function that takes a coroutine scope.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class BringIntoViewRequestEffect(
    private val bringIntoViewRequester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the request runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}
