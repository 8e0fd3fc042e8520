/*
 * Formats each log call into one string, splits it on newlines, writes it to the writer in chunks
 * capped by a length limit, then launches a coroutine that calls the writer's no-argument method.
 */
package app.core

import com.braze.support.BrazeLogger
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function4

class LogMessageFunction(private val logWriter: ye) : Function4<kotlin.String, BrazeLogger.Priority, kotlin.String, kotlin.Throwable?, Unit> {
    override fun invoke(
        tag: kotlin.String,
        priority: BrazeLogger.Priority,
        message: kotlin.String,
        throwable: kotlin.Throwable?,
    ) {
        // Nothing is written while the writer's c.a flag is off.
        if (!logWriter.c.a) {
            return
        }
        if (message.startsWith("Braze v43.2.0 .")) {
            return
        }
        val incomingMessage = "$priority $tag: $message ${throwable ?: ""}"

        val messageQueue = incomingMessage.split("\n")
        var buffer = ""
        messageQueue.forEach {
            // For example, with c.f at 10, a buffer of 8 characters and a 5-character line give 13
            // > 10, so the buffer is written and the line starts a new one.
            if (buffer.length + it.length > logWriter.c.f) {
                logWriter.a("$priority: $buffer")
                buffer = it
            } else {
                buffer += "\n$it"
            }
        }

        if (buffer.isNotEmpty()) {
            logWriter.a(buffer)
        }

        com.braze.coroutine.b.a_5.launch {
            logWriter.a()
        }
    }
}
