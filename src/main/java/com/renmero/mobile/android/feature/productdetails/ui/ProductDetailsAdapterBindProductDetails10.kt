/*
 * Wraps a no-argument callback as a Function0 whose invoke simply forwards to it.
 */
package com.renmero.mobile.android.feature.productdetails.ui

private class ProductDetailsAdapterBindProductDetails10(
    private val callback: () -> Unit
) : Function0<Unit> {

    override fun invoke() = callback()
}
