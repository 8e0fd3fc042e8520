/*
 * Returns the fixed value given at construction for every Epoxy model, ignoring the model itself.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.airbnb.epoxy.EpoxyModel

internal class ProductDetailsProductCardsPositionFunction(
    private val value: Int,
) : (EpoxyModel<*>) -> Int {
    override fun invoke(it: EpoxyModel<*>) = value
}
