/*
 * When called, sets the id of the given Epoxy model from a product item, a row id and a key part,
 * and returns nothing.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem

internal class CreateXmlEpoxyModelLambda(
    private val item: ProductItem,
    private val rowId: Int,
    private val keyPart: String
) : (EpoxyModel<*>) -> Unit {

    override fun invoke(model: EpoxyModel<*>) {
        model.applyModelKey()
    }

    private fun EpoxyModel<*>.applyModelKey() {
        // The id joins four parts, so a featured and a non-featured copy of one product in the
        // same row get different ids, e.g. "p42-3-grid-true" and "p42-3-grid-false".
        id("${item.retailerProductId}-$rowId-$keyPart-${item.isFeatured}")
    }
}
