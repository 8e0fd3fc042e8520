/*
 * Wraps a list of items; Failure always carries an empty list.
 */
package com.renmero.mobile.android.lib.user.domain.model

sealed class ListResult(val items: List<Any?>) {
    class Success(items: List<Any?>) : ListResult(items)
    data object Failure : ListResult(emptyList())
}
