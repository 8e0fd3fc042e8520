/*
 * An edit text that runs handlers, registered per key code and event action, before the input
 * method sees the key.
 */
package com.renmero.mobile.android.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class ImeAwareEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val keyActions = HashMap<Pair<Int, Int>, () -> Boolean>()

    fun registerKeyAction(keyCode: Int, eventAction: Int, block: () -> Boolean) {
        // Registering the same key and action pair again replaces the earlier handler.
        keyActions[keyCode to eventAction] = block
    }

    /**
     * Prevents IME from catching key presses.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only a handler that returns true consumes the key; no handler or false falls through to
        // the default handling.
        val shouldInterrupt = keyActions[keyCode to event.action]?.invoke() ?: false

        return when (shouldInterrupt) {
            true -> true
            false -> super.onKeyPreIme(keyCode, event)
        }
    }
}
