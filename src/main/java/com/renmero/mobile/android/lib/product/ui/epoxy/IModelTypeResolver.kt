/*
 * Classifies Epoxy models, extracting a product id where one applies and telling product carousels
 * and FOP models apart.
 */
package com.renmero.mobile.android.lib.product.ui.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.lib.product.ui.model.ProductId

interface IModelTypeResolver {
    fun resolveProductId(model: EpoxyModel<*>): ProductId?

    fun isProductCarousel(model: EpoxyModel<*>): Boolean

    fun isFopModel(model: EpoxyModel<*>): Boolean
}
