/*
 * Holds a value that getContentIfNotHandled returns once, then null; consumed takes part in
 * equals.
 */
package com.renmero.mobile.android.core.util.archcomponents

public data class EventState<out T>(public val value: T?, public var consumed: Boolean = false) {

    public fun getContentIfNotHandled(): T? = if (!consumed) {
        consumed = true
        this.value
    } else {
        null
    }
}
