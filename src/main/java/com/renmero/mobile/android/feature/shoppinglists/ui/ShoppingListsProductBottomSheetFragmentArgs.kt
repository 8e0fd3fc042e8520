/*
 * Writes the sheet's navigation arguments into a Bundle and reads them back. toBundle and
 * fromBundle must use the same three keys. fromBundle throws when product or analyticsData is
 * missing, but accepts a missing pageViewId.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import java.util.UUID

/**
 * Arguments of the shopping-lists product bottom sheet, under the keys that the sheet's view model reads
 * ("product", "pageViewId", "analyticsData"). pageViewId may be null.
 */
public data class ShoppingListsProductBottomSheetFragmentArgs(
    val product: ProductItem,
    val pageViewId: UUID?,
    val analyticsData: AnalyticsProductListData,
) : NavArgs {
    /**
     * Returns a new Bundle on each call. A null pageViewId is stored as a null value under its
     * key.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("product", product)
        putSerializable("pageViewId", pageViewId)
        putParcelable("analyticsData", analyticsData)
    }

    companion object {
        /**
         * Lets Java callers call fromBundle directly on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListsProductBottomSheetFragmentArgs {
            // Set before any reads, so that parcelables of this app's classes unmarshal with the
            // app's class loader.
            bundle.classLoader = ShoppingListsProductBottomSheetFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val product = bundle.getParcelable<ProductItem>("product")
                ?: throw IllegalArgumentException("Required argument \"product\" is missing or null")
            @Suppress("DEPRECATION")
            val analyticsData = bundle.getParcelable<AnalyticsProductListData>("analyticsData")
                ?: throw IllegalArgumentException("Required argument \"analyticsData\" is missing or null")
            // An absent key and a stored null both give a null pageViewId. A value of another type
            // under this key fails the cast.
            @Suppress("DEPRECATION")
            val pageViewId = bundle.getSerializable("pageViewId") as UUID?
            return ShoppingListsProductBottomSheetFragmentArgs(product, pageViewId, analyticsData)
        }
    }
}
