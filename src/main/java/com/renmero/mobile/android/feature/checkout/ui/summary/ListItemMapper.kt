/*
 * Applies transform to the item at an index; bad indexes throw.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

class ListItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
