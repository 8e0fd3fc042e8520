/*
 * Supplies a shared do-nothing callback that accepts any list and ignores it.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object EmptyListAction : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {}
}
