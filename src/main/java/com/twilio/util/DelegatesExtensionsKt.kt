/*
 * Exposes AtomicNotNullVar as a Delegates extension for by-delegation syntax.
 */
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

fun <T : Any> Delegates.atomicNotNull(): ReadWriteProperty<Any?, T> = AtomicNotNullVar()
