/*
 * Holds off sizing a product carousel until the view it is attached to has been laid out, so the
 * real width is known. It then sets the item width from a max-width dimension and that width, and
 * supplies the items.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.view.View
import com.renmero.mobile.android.lib.product.ui.epoxy.AlternativeProductsCarousel
import com.ocadoretail.mobile.android.R

// Sizes the carousel items against the laid-out parent once, then hands over the items.
class ProductDetailsAdapterProductsCarouselLayoutListener(
    private val carousel: AlternativeProductsCarousel,
    private val list: List<Any>,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregisters first, so later layout passes never resize or reload the carousel.
        view.removeOnLayoutChangeListener(this)
        // Uses view.width, the measured width after layout, rather than the left/right arguments.
        carousel.setItemWidth(
            carousel.context.resources.getDimensionPixelSize(R.dimen.item_fop_max_width),
            view.width,
        )
        carousel.setItems(list)
    }
}
