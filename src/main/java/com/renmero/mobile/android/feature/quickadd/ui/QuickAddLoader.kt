/*
 * Loads a bulk quick cart or adds a product to a quick cart through the domain use cases, then
 * maps each domain result to a UI model. Both public calls go through mapWithOrders. It reads the
 * mapped model's ordersNumber and the salt dropdown flag to decide whether a second use case call
 * fetches the order list. Results stay wrapped in Result, so a failure from the orders call
 * reaches the caller as a failed Result.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddMapper
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddUiMapper
import com.renmero.mobile.android.lib.quickadd.domain.usecase.ClearQuickCartUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.QuickAddUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateQuickCartUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickCartUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel
import java.util.UUID

class QuickAddLoader @javax.inject.Inject internal constructor(
    private val bulkDetailsUseCase: QuickAddUseCase,
    private val addToQuickCartUseCase: UpdateQuickCartUseCase,
    private val quickCartsWithOrdersUseCase: ClearQuickCartUseCase,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
    private val bulkQuickCartMapper: QuickAddMapper,
    private val quickCartUiMapper: QuickAddUiMapper
) {

    /**
     * Pairs the mapped cart model with its orders; ordersUiModel is an empty list whenever orders
     * were not fetched.
     */
    data class QuickCartWithOrders<T>(
        val quickCartUiModel: T,
        val ordersUiModel: List<OrderUIModel>
    )

    fun quickCartItemCount(quickCart: QuickCartUIModel): Int = quickCart.ordersNumber

    fun bulkQuickCartItemCount(bulkQuickCart: BulkQuickCartUIModel): Int = bulkQuickCart.ordersNumber

    suspend fun loadQuickCart(
        trackingUUID: UUID?,
        productId: String?,
    ): Result<QuickCartWithOrders<BulkQuickCartUIModel>> = bulkDetailsUseCase
        .execute(trackingUUID, productId)
        .mapWithOrders(bulkQuickCartMapper::mapCartItem, ::bulkQuickCartItemCount)

    /**
     * The use case takes quantity before productId, so the arguments are reordered relative to
     * this method's signature.
     */
    suspend fun addToQuickCart(
        trackingUUID: UUID?,
        cartId: String?,
        productId: String,
        quantity: Int,
        analyticsMetadata: AnalyticsMetadata
    ): Result<QuickCartWithOrders<QuickCartUIModel>> = addToQuickCartUseCase
        .execute(trackingUUID, cartId, quantity, productId, analyticsMetadata)
        .mapWithOrders(quickCartUiMapper::mapCart, ::quickCartItemCount)

    /**
     * The flag is queried on every mapWithOrders pass rather than being stored in this class.
     */
    private fun isSaltDropdownEnabled(): Boolean = featureFlagUseCase.isEnabled(FeatureFlag.SALT_DROPDOWN_QUICK_ADD)

    // Orders are only loaded when the salt dropdown is enabled and there is more than one order.
    private suspend fun <T, R> Result<T>.mapWithOrders(
        map: (T) -> R,
        countOf: (R) -> Int
    ): Result<QuickCartWithOrders<R>> = this.map(map).mapCatching { item ->
        val total = countOf(item)
        // Example: with the flag on, an ordersNumber of 0 or 1 returns an empty list, while 3
        // triggers the orders fetch.
        if (!isSaltDropdownEnabled() || total <= 1) {
            return@mapCatching QuickCartWithOrders(item, emptyList())
        }
        // Because this runs inside mapCatching, a failed orders call turns the whole Result into a
        // failure, even though the cart itself was mapped.
        val orders = quickCartsWithOrdersUseCase.execute().getOrThrow()
        QuickCartWithOrders(item, quickCartUiMapper.mapProducts(orders))
    }
}
