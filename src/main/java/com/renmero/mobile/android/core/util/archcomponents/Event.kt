/*
 * Wraps a value that getContentIfNotHandled returns once; the atomic flag lets only one caller
 * win.
 */
package com.renmero.mobile.android.core.util.archcomponents

import java.util.concurrent.atomic.AtomicBoolean

public data class Event<out T>(public val value: T) {

    private val claimed = AtomicBoolean(false)

    public fun getContentIfNotHandled(): T? = if (claimed.compareAndSet(false, true)) this.value else null

    public companion object
}
