/*
 * Writes messages to android.util.Log under one printer-wide tag. printFormatted applies the
 * format arguments and hands the message to printLog. printLog appends any throwable's stack
 * trace, puts a fallback text in place of a null message and picks the Log call from the priority.
 * Both methods return early when settings reports NONE. initSettings sets the tag, and until it
 * runs, messages go out with an empty tag.
 */
package co.lorbemex.android.libs.logger

import android.util.Log
import app.core.k

class LoggerPrinter : Printer {
    private val localTag = ThreadLocal<String>()
    private val settings = Settings()
    private var tag: String? = null

    // Sets the tag only if it is not blank
    fun initSettings(): Settings? {
        // Trims characters with code 32 or below from both ends, as String.trim does. "SUPPORT"
        // has none, so it stays as it is.
        var test = "SUPPORT"
        var startOffset = 0
        var endOffset = test.length - 1
        var startSearching = false

        while (startOffset <= endOffset) {
            val current = if (!startSearching) startOffset else endOffset
            val isCurrentOnCodePoint = test[current].code <= 32

            if (!startSearching) {
                if (!isCurrentOnCodePoint) {
                    startSearching = true
                } else {
                    startOffset++
                }
            } else if (!isCurrentOnCodePoint) {
                break
            } else {
                endOffset--
            }
        }

        test = test.subSequence(startOffset, endOffset + 1).toString()

        if (test.isNotEmpty()) {
            tag = "SUPPORT"
        } else {
            k.a("tag may not be empty")
            return null
        }

        // Returns the same Settings instance that the print methods check.
        return settings
    }

    @Synchronized
    fun printFormatted(
        priority: Int,
        throwable: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        if (settings.b === LogLevel.NONE) {
            return
        }

        var message = message
        val tag = tag
        // Any thread-local tag is dropped on each call; the tag used is the printer-wide one read
        // just above.
        if (localTag.get() != null) {
            localTag.remove()
        }

        // Formatting happens only when there are arguments, so a message with a percent sign and
        // no arguments prints verbatim. A null message with arguments formats as empty.
        if (args.isNotEmpty()) {
            message = String.format(message ?: "", *args)
        }

        printLog(priority, tag, message, throwable)
    }

    private fun buildTag(tag: String?): String {
        // Example: this.tag SUPPORT and tag Net give SUPPORT-Net. printFormatted always passes the
        // printer-wide tag, so its messages carry that tag alone.
        if (tag != null && tag.isNotEmpty() && this.tag != tag) {
            return this.tag + "-" + tag
        }

        return this.tag ?: ""
    }

    private fun printLog(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        var message = message

        if (settings.a() === LogLevel.NONE) {
            return
        }

        // Helper.stackTraceToString returns empty text when an UnknownHostException is in the
        // cause chain, so then only " : " is appended.
        if (throwable != null && message != null) {
            message += " : " + Helper.stackTraceToString(throwable)
        }
        if (throwable != null && message == null) {
            message = Helper.stackTraceToString(throwable)
        }
        if (message == null) {
            message = "No message/exception is set"
        }

        val finalTag = buildTag(tag)

        // Priorities outside the six Log levels handled here are written as debug.
        when (priority) {
            Log.VERBOSE -> Log.v(finalTag, message)
            Log.INFO -> Log.i(finalTag, message)
            Log.WARN -> Log.w(finalTag, message)
            Log.ERROR -> Log.e(finalTag, message)
            Log.ASSERT -> AndroidLogAdapter.wtf(finalTag, message)
            Log.DEBUG -> AndroidLogAdapter.debug(finalTag, message)
            else -> AndroidLogAdapter.debug(finalTag, message)
        }
    }

    companion object
}
