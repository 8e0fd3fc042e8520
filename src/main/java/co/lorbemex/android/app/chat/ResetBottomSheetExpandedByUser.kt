/*
 * Clears bottomSheetExpandedByUser after a two second delay, unless the coroutine is cancelled
 * first.
 */
package co.lorbemex.android.app.chat

import kotlinx.coroutines.delay

internal suspend fun ChatFragment.resetBottomSheetExpandedByUser() {
    delay(2000L)
    bottomSheetExpandedByUser = false
}
