/*
 * Assigns an Epoxy model an id built from a screen section id and a product id, packaged as a
 * Function1 over the model.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection

private class ProductDetailsAdapterGetProductCards11(
    private val section: ImpressionScreenSection,
    private val item: ProductItem
) : Function1<EpoxyModel<*>, Unit> {

    // Makes the model id unique per screen section and product
    override fun invoke(model: EpoxyModel<*>) {
        // For example, section id "similar" and product id 42 give "similar-42".
        model.id("${section.sectionId}-${item.productId}")
    }
}
