package com.renmero.mobile.android.core.util.extensions

/**
 * The Kotlin extension form of ListExtensions.mapAt, which its Kotlin callers import: the item at
 * [index] is replaced by [transform] of it; an index out of range returns this list itself.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.mapAt(index: Int, transform: (T) -> T): List<T> =
    ListExtensions.mapAt(this, index, transform) as List<T>
