/*
 * Delegates a non-null property to an atomic reference; getValue throws IllegalStateException
 * naming the property until the first set.
 */
package com.twilio.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.atomicfu.atomic

internal class AtomicNotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    /**
     * Null marks the unset state, and setValue accepts only non-null T.
     */
    private val atomicValue = atomic<T?>(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = checkNotNull(atomicValue.value) {
        "Property ${property.name} should be initialized before get."
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        atomicValue.value = value
    }
}
