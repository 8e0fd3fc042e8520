package com.renmero.mobile.android.lib.product.ui

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.renmero.mobile.android.lib.product.ui.epoxy.ComposableAlternativeProductsCarouselEpoxyModel
import javax.inject.Inject

/**
 * Scrolls a product list to the alternatives carousel when the view model asks for it. The
 * controller is given before it is set on the list, the list after.
 */
class AlternativesFragmentDelegate @Inject constructor() {
    private var controller: EpoxyController? = null
    private var recyclerView: RecyclerView? = null

    fun setUp(recyclerView: RecyclerView, controller: EpoxyController) {
        this.recyclerView = recyclerView
        this.controller = controller
    }

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** Does nothing while the list has no alternatives carousel. */
    fun scrollToAlternatives() {
        val models = controller?.adapter?.copyOfModels ?: return
        val position = models.indexOfFirst { it is ComposableAlternativeProductsCarouselEpoxyModel }
        if (position >= 0) {
            recyclerView?.smoothScrollToPosition(position)
        }
    }
}
