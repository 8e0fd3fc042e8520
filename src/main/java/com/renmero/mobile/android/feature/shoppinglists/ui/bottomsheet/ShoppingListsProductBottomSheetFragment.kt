/*
 * Fragment that hosts the shopping lists bottom sheet for one product as Compose content.
 * newInstance puts the product, its analytics data and the optional page view id into the
 * arguments under the fixed keys "product", "analyticsData" and "pageViewId". Any code that reads
 * these arguments must use the same keys. The screen receives a lambda that returns this fragment
 * rather than the fragment itself.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
internal class ShoppingListsProductBottomSheetFragment : Hilt_ShoppingListsProductBottomSheetFragment() {
    companion object {
        fun newInstance(product: ProductItem, analyticsData: AnalyticsProductListData, pageViewId: UUID?) =
            ShoppingListsProductBottomSheetFragment().apply {
                arguments = bundleOf("product" to product, "analyticsData" to analyticsData, "pageViewId" to pageViewId)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        shoppingListsBottomSheetScreen(
            requireFragment = { this },
        )
    }
}
