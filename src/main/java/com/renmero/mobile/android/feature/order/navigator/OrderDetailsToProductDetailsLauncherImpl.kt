/*
 * Starts the product details activity for a product chosen in order details. It passes the product
 * reference, the basket's current quantity for the product's restriction group, the list analytics
 * and the item's position.
 */
package com.renmero.mobile.android.feature.order.navigator

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsToProductDetailsLauncher
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity
import com.renmero.mobile.core.basket.data.BasketManager

class OrderDetailsToProductDetailsLauncherImpl(
    private val basketManager: BasketManager
) : OrderDetailsToProductDetailsLauncher {
    override fun openProductDetails(
        fragment: Fragment,
        product: ProductItem,
        analyticsData: AnalyticsProductListData,
        index: Int
    ) {
        // Launching through the fragment sends the result back to that fragment's
        // onActivityResult, matched by the request code. When the product has no restriction
        // group, a null id is what reaches getRestrictionGroupQuantity.
        fragment.startActivityForResult(
            ProductDetailsActivity.Companion.createIntent(
                fragment.requireActivity(),
                product.retailerProductReference,
                basketManager.getRestrictionGroupQuantity(product.quantityRestrictionGroup?.id),
                analyticsData = analyticsData,
                itemIndex = index
            ),
            PRODUCT_DETAILS_REQUEST_CODE
        )
    }

    companion object {
        /**
         * Any onActivityResult handler that checks for this launch must compare against this same
         * value, 101.
         */
        private const val PRODUCT_DETAILS_REQUEST_CODE = 101
    }
}
