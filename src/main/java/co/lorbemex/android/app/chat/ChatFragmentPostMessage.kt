/*
 * Declares postMessage, an internal suspending function with no parameters.
 */
package co.lorbemex.android.app.chat

internal suspend fun postMessage() {
    throw NullPointerException()
}
