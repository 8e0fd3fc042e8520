/*
 * Provides a nullable property delegate whose stored value is cleared ttl after it is set, by a
 * coroutine launched in scope.
 */
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> Delegates.expirableValue(scope: CoroutineScope, ttl: Duration): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        private val timer = Timer(scope)
        private var currentValue: T? = null
        // Reads do no expiry check; they see null only after the launched coroutine has run.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = currentValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            currentValue = value
            timer.cancel()
            // Setting null also schedules a clear, which leaves the value null.
            timer.job = timer.scope.launch {
                delay(ttl)
                timer.job = null
                currentValue = null
            }
        }
    }
