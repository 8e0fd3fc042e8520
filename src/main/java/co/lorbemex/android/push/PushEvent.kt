/*
 * PushEvent wraps the key/value data of one received push message.
 */
package co.lorbemex.android.push

data class PushEvent(
    val eventData: Map<String, String>
)
