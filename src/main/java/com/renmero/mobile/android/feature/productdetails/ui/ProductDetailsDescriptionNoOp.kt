/*
 * Single shared empty callback for the description section; invoking it does nothing.
 */
package com.renmero.mobile.android.feature.productdetails.ui

internal object ProductDetailsDescriptionNoOp : () -> Unit {
    override fun invoke() = Unit
}
