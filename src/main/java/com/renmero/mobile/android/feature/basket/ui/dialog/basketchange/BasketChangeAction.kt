/*
 * Names the three actions the basket change sheet emits, each mapped to a host callback.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

internal sealed class BasketChangeAction {

    data object Confirm : BasketChangeAction()

    data object Close : BasketChangeAction()

    data object Back : BasketChangeAction()
}
