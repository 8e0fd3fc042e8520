/*
 * Defines the closed set of one-off actions that the order details screen can emit: navigation,
 * deeplinks, the product bottom sheet, the map, the receipt download and opening the basket. Each
 * case is a data class or a data object, so a consumer can match them exhaustively with when and
 * compare instances by value.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import java.util.UUID

sealed class OrderDetailsEvent {

    /**
     * extraParameters is an untyped map, so the compiler does not check its keys or its values.
     */
    data class LaunchDeeplink(
        val uri: Uri,
        val extraParameters: Map<*, *>,
    ) : OrderDetailsEvent()

    /**
     * Every field has a default, so NavigateToBasket() carries no edit result, no merged order id
     * and a false seasonal slot flag.
     */
    data class NavigateToBasket(
        val editOrderResult: EditOrderResult? = null,
        val mergedOrderId: String? = null,
        val showSeasonalSlotNotification: Boolean = false,
    ) : OrderDetailsEvent()

    data class NavigateToRefunds(val url: String) : OrderDetailsEvent()

    data object CloseScreen : OrderDetailsEvent()

    data object NavigateToHome : OrderDetailsEvent()

    /**
     * title, index and productPageConfiguration may be null, while both product ids and
     * analyticsData are always required.
     */
    data class ShowProductDetailsBottomSheet(
        val title: String?,
        val productId: String,
        val retailerProductId: String,
        val contribution: Double,
        val featured: Boolean,
        val analyticsData: AnalyticsProductListData,
        val index: Int?,
        val productPageConfiguration: ProductDetailsScreenConfiguration?,
        val trackPageViewEvent: Boolean,
    ) : OrderDetailsEvent()

    data class ShowCoordinatesOnMap(
        val geoQuery: String,
    ) : OrderDetailsEvent()

    /**
     * pageViewId is nullable here, as it is in OpenHelp.
     */
    data class PharmacyBadgeClicked(
        val pageViewId: UUID?,
    ) : OrderDetailsEvent()

    data class DownloadReceiptSuccess(
        val filePath: String,
    ) : OrderDetailsEvent()

    data class OpenTracking(val url: String) : OrderDetailsEvent()

    data class OpenHelp(val pageViewId: UUID?) : OrderDetailsEvent()

    data object ChangeStoreDeclined : OrderDetailsEvent()

    /**
     * Opens the basket after an edit started; a merge that failed part-way opens it without the
     * edit result or correlation id.
     */
    data class OpenBasket(
        val editOrderResult: EditOrderResult? = null,
        val checkoutCorrelationId: String? = null,
        val isClickAndCollect: Boolean = false,
    ) : OrderDetailsEvent()

}
