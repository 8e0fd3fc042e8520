/*
 * Formats message with args, and returns the raw message when formatting throws.
 */
package co.lorbemex.android.commons.extensions

internal fun String.Companion.tryFormat(message: String, vararg args: Any?): String {
    return try {
        String.format(message, *args)
    } catch (e: Exception) {
        message
    }
}
