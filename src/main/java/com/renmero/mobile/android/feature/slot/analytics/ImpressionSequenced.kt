/*
 * Pairs a value of any type with a sequence number that may be null.
 */
package com.renmero.mobile.android.feature.slot.analytics

data class ImpressionSequenced<T>(
    val data: T,
    val sequence: Int?
)
