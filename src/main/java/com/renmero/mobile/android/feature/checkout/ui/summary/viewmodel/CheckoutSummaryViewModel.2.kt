package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.logDebug
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStatusUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutSummaryUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryTracker
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryUiMapper
import com.renmero.mobile.android.lib.address.mapper.BillingAddressMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.checkout.domain.CheckoutInfoRepository
import com.renmero.mobile.android.lib.checkout.ui.CheckoutErrorMapper
import com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase
import com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RedeemGiftCardUseCase
import com.renmero.mobile.android.lib.giftcards.domain.usecase.UpdateGiftCardBalanceUseCase
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyCardUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.AddProductToBasketUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FetchProductListUseCase
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.metrics.SlotMetrics
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotCardUiMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotMessageMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper
import com.renmero.mobile.android.lib.voucher.domain.VoucherRemoveRepository
import com.renmero.mobile.android.lib.voucher.domain.VoucherUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CheckoutSummaryViewModel(
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val resources: Resources,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val loyaltyUseCase: LoyaltyCardUseCase,
    private val voucherRemoveRepository: VoucherRemoveRepository,
    private val giftCardBalanceUseCase: UpdateGiftCardBalanceUseCase,
    private val giftCardRedeemUseCase: RedeemGiftCardUseCase,
    private val performanceTracker: PerformanceTracer,
    private val orderItemsMapper: CheckoutOrderItemsMapper,
    private val slotUiMapper: SlotUiMapper,
    private val errorMapper: CheckoutErrorMapper,
    private val addressMapper: BillingAddressMapper,
    private val clearCheckoutUseCase: ClearCheckoutUseCase,
    private val voucherUseCase: VoucherUseCase,
    private val slotMetrics: SlotMetrics,
    private val paymentCheckUseCase: PaymentChecksUseCase,
    private val checkoutRepository: CheckoutInfoRepository,
    private val contentBlockTracker: ContentBlockTracker,
    private val observeItemsUseCase: ObserveItemsUseCase,
    private val slotAddressUpdater: SlotAddressUpdater,
    private val notificationHandler: NotificationHandler,
    private val removeItemUseCase: RemoveItemUseCase,
    private val slotCardUiMapper: SlotCardUiMapper,
    private val slotMessageMapper: SlotMessageMapper,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val checkoutSummaryUseCase: CheckoutSummaryUseCase,
    private val checkoutStatusUseCase: CheckoutStatusUseCase,
    private val checkoutFetchUseCase: CheckoutFetchUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val productUseCase: AddProductToBasketUseCase,
    private val productRepository: FetchProductListUseCase,
    private val summaryUiMapper: CheckoutSummaryUiMapper,
    private val summaryTracker: CheckoutSummaryTracker,
    private val bookedSlot: BookedSlot,
) : ViewModel(), SummaryViewModel, NotificationHandler {
    // The screen starts in the loading state and stays there until the first summary result
    // replaces it.
    private val _summaryState = MutableStateFlow<CheckoutSummaryState>(CheckoutSummaryState.LoadingState())
    // Null means no pending navigation. A StateFlow only emits a value that differs from the
    // current one, so the same event set twice in a row reaches collectors once unless the flow is
    // reset to null between them.
    private val _navigationEvents = MutableStateFlow<CheckoutSummaryNavigationEvent?>(value = null)
    // The payment checks modal stays hidden until a check result sets another state.
    private val _paymentChecksState = MutableStateFlow(PaymentChecksModalState.INVISIBLE)
    // Null means no pending event. The same equality rule as for navigation events applies:
    // repeating an equal event without clearing it first is not seen again.
    private val _eventFlow = MutableStateFlow<CheckoutEvent?>(null)

    // The fixed prefix lets the debug output of this screen be filtered from other logs.
    private fun logSummary(message: String) {
        Timber.logDebug("checkout-summary: $message")
    }

    // Listens for product updates for as long as the view model lives.
    private fun observeProductUpdates() {
        // Launched in viewModelScope, so collection is cancelled when the view model is cleared.
        // Updates are handled one at a time, in order, so a slow onProductUpdated holds back the
        // next one.
        viewModelScope.launch {
            // Invoking the use case gives the stream to collect; the stream is fetched again on
            // every call to this method.
            productRepository()
                .collect { product -> onProductUpdated(product) }
        }
    }
}
