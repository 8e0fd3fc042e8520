/*
 * Keeps the last product card model and passes it to a subclass hook only when a new model differs
 * by equals from it.
 */
package com.renmero.mobile.android.feature.basket.ui.view

import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel

abstract class UnavailableItemsModelHolder {

    var currentModel: ProductCardComposeModel? = null

    abstract fun onModelChanged(model: ProductCardComposeModel)

    // Only notifies when the model differs from the current one.
    fun updateModel(model: ProductCardComposeModel) {
        (model.takeIf { it != currentModel } ?: return).also {
            // Stored before the callback, so onModelChanged already sees currentModel set to the
            // new model.
            currentModel = it
            onModelChanged(model)
        }
    }
}
