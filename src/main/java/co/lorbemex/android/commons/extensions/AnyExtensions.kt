/*
 * Runs a repeating task until a timeout, and adds two small helpers: one picks a value by a
 * condition, the other runs a block only when both arguments are non-null.
 */
package co.lorbemex.android.commons.extensions

import java.util.Timer
import java.util.TimerTask

// Runs the task every period until the timeout is reached, then calls onTimeout and stops
internal inline fun Any.fixedRateTimer(
    period: Long,
    timeout: Long,
    crossinline action: TimerTask.() -> Unit,
    crossinline onTimeout: () -> Unit
): Timer {
    // Number of action runs before the timeout. Period must be nonzero or the division throws. For
    // example, timeout 1000 and period 300 give 3, so action runs at 0, 300 and 600 ms and
    // onTimeout runs at 900 ms.
    val repeat = timeout / period
    var ticks = 0L
    return Timer(false).apply {
        scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (ticks++ >= repeat) {
                    onTimeout()
                    cancel()
                    // Cancels the Timer as well, because cancelling only the task leaves the timer
                    // thread alive.
                    this@apply.cancel()
                    return
                }

                action(this)
            }
        }, 0, period)
    }
}

internal inline fun <T> Any.getValueOrDefault(
    condition: Boolean,
    value: T,
    default: T
): T = if (condition) value else default

internal inline fun <A, B, R> Any.let(one: A?, another: B?, block: (A, B) -> R): R? {
    return if (one != null && another != null) block(one, another) else null
}
