package com.renmero.mobile.android.core.ui.orderitems

// Runs the wrapped action and reports it as handled.
private class OrderItemsContentAction(private val action: () -> Unit) : () -> Boolean {

    override fun invoke(): Boolean {
        // The action runs first, and true is returned only after it finishes; an exception from it
        // propagates instead.
        action()
        return true
    }
}
