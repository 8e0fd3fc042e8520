package com.renmero.mobile.android.core.util.archcomponents

/** The Kotlin extension form of [ContextUtils.replaceListItem]: an edited copy, the input list unchanged. */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.replaceListItem(index: Int, item: T): List<T> = ContextUtils.replaceListItem(this, index, item) as List<T>
