/*
 * Builds a RefundBottomSheetConfig for one refundable product from the loaded refund config,
 * taking the order id, product, categories and delivery date from it. A feature flag picks between
 * the domain repository's configFlow and the data repository's state. Both paths read current
 * values synchronously and throw IllegalStateException through error() when the config is not
 * loaded or the item id is absent. The return type is nullable, yet neither path returns null, so
 * callers must call this only after the config has been fetched.
 */
package com.renmero.mobile.android.feature.refund.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetConfig

class RefundProductLookup @javax.inject.Inject constructor(
    private val dataSource: RefundRepository,
    private val repository: com.renmero.mobile.android.feature.refund.data.RefundRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
) : RefundUiMapper {

    override fun mapRefundItem(itemId: String): RefundBottomSheetConfig? =
        if (featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            findProductRefactored(itemId)
        } else {
            findProductLegacy(itemId)
        }

    fun findProductLegacy(itemId: String): RefundBottomSheetConfig? {
        val orderId = dataSource.configFlow.value?.orderId

        // error() throws, so after these checks smart casts make orderId, product, categories and
        // deliveryTime non-null for the constructor below.
        if (orderId == null) {
            error("Order id is not initialized")
        }
        // Takes the first refundable product whose itemId matches, so any later duplicates are
        // ignored.
        val product = dataSource.configFlow.value?.refundableProducts?.find { it.itemId == itemId }
        if (product == null) {
            error("Product with id $itemId not found")
        }

        val categories = dataSource.configFlow.value?.categories
        if (categories == null) {
            error("Categories are not initialized")
        }

        val deliveryTime = dataSource.configFlow.value?.deliveryDate
        if (deliveryTime == null) {
            error("Delivery date is not initialized")
        }

        return RefundBottomSheetConfig(
            deliveryDate = deliveryTime,
            product = product,
            categories = categories,
            analyticsData = RefundBottomSheetConfig.AnalyticsData(orderId),
        )
    }

    fun findProductRefactored(itemId: String): RefundBottomSheetConfig? {
        val state = repository.stateFlow.value
        val refundConfig = state.config
        val orderId = refundConfig?.orderId

        // A null config and a null orderId are reported with the same message. After this check,
        // smart casts let refundConfig be used below without safe calls.
        if (refundConfig == null || orderId == null) {
            error("Order id is not initialized")
        }
        val product = refundConfig.refundableProducts.find { it.itemId == itemId }
        if (product == null) {
            error("Product with id $itemId not found")
        }

        // Unlike the legacy path, categories and delivery date are not checked here and are passed
        // on exactly as the config holds them.
        val categories = refundConfig.categories


        val deliveryTime = refundConfig.deliveryDate

        return RefundBottomSheetConfig(
            deliveryDate = deliveryTime,
            product = product,
            categories = categories,
            analyticsData = RefundBottomSheetConfig.AnalyticsData(orderId),
        )
    }
}
