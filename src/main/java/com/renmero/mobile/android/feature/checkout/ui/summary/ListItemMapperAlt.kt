/*
 * Same as ListItemMapper: transform of the item at an index.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

class ListItemMapperAlt(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = transform(items[idx])
}
