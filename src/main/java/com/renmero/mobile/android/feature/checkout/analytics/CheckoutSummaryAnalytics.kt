/*
 * Builds and sends analytics events for the checkout order summary, and delegates PageViewTracker
 * to the injected eventSource. Many track methods build no event right away. They pass
 * eventSource.setEventListener a lambda that takes a page-view UUID and calls a companion factory
 * with it. Other methods forward to feature analytics objects or reporters, or send events through
 * analyticsTracker.createEventId when a feature flag is on. The state shared across calls is an
 * impression set and two booleans that suppress repeats. resetTracking clears the set and opens a
 * new ORDER_SUMMARY page view.
 */
package com.renmero.mobile.android.feature.checkout.analytics

import app.core.si
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.SummaryCollapsedEvent
import com.renmero.mobile.android.core.analytics.events.SummaryExpandedEvent
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.analytics.events.PlaceOrderEvent
import com.renmero.mobile.android.feature.checkout.analytics.events.RemoveLoyaltyEvent
import com.renmero.mobile.android.feature.checkout.analytics.events.RemovePromotionCodeEvent
import com.renmero.mobile.android.feature.checkout.analytics.events.WalletItemAnalytics
import com.renmero.mobile.android.feature.checkout.analytics.mapper.DeliveryCardImpressionMapper
import com.renmero.mobile.android.feature.checkout.analytics.reporter.PaymentSelectedReporter
import com.renmero.mobile.android.feature.checkout.analytics.reporter.SavingsWithPaymentMethodReporter
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect.CheckoutRestriction
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect.PlaceOrder
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect.PlaceOrderError
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.CheckoutAnalyticsMapper
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.cow.domain.usecase.CowEventFactory
import com.renmero.mobile.android.lib.giftcards.analytics.GiftCardAnalytics
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsTracker
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.promoselector.domain.analytics.PromoSelectorEventFactory
import com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.DeliveryOptionsEventMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import java.util.UUID
import javax.inject.Inject

/**
 * Because of `by eventSource`, every PageViewTracker member not overridden here goes to
 * eventSource. The two getters below are overridden but still read eventSource, so page-view ids
 * always come from that one tracker.
 */
class CheckoutSummaryAnalytics @Inject constructor(
    private val analyticsTracker: EventIdProvider,
    private val eventSource: PageViewTracker,
    private val basketAnalytics: BasketEventTracker,
    private val voucherAnalytics: VoucherAnalytics,
    private val loyaltyAnalytics: LoyaltyAnalyticsTracker,
    private val checkoutReporter: SavingsWithPaymentMethodReporter,
    private val reporter: PaymentSelectedReporter,
    private val orderAnalytics: ItemWindowAnalytics,
    private val slotAnalytics: DeliveryOptionsEventMapper,
    private val promoSelectorAnalytics: PromoSelectorEventFactory,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val giftCardsAnalytics: GiftCardAnalytics,
) : PageViewTracker by eventSource {

    /**
     * Every factory takes pageViewId as its last argument, so the listener lambdas can pass `it`
     * straight through. Factories that need injected collaborators take the
     * CheckoutSummaryAnalytics instance as an explicit argument and read its private fields.
     */
    private companion object {
        fun checkoutStateEvent(isChecked: Boolean, pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.placeOrderCheckboxClicked(pageViewId, isChecked)

        fun cowEvent(screenName: String?, deliveryMethod: String?, pageViewId: UUID) = CowEventFactory.INSTANCE.buildChangeDeliveryEvent(pageViewId, screenName, deliveryMethod)

        fun promoSelectorEvent(analytics: CheckoutSummaryAnalytics, screenName: String, screenClass: String?, pageViewId: UUID) = analytics
            .promoSelectorAnalytics
            .promoViewEvent(AnalyticsData.PageViewData(screenName, screenClass, pageViewId))

        fun walletEvent(status: String, pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.loyaltyPointsAlertDisplayed(pageViewId, status)

        fun orderEvent(analytics: CheckoutSummaryAnalytics, onlyProhibitedItems: Boolean, pageViewId: UUID) =
            analytics.orderAnalytics.createItemWindowEvent(pageViewId, onlyProhibitedItems)

        fun summaryEvent(method: String, pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.paymentCheckButtonClicked(pageViewId, method)

        /**
         * Builds one parameter whose single value is the Boolean as text, "true" or "false".
         */
        fun externalPaymentEvent(isExternal: Boolean, pageViewId: UUID) = AnalyticsEvent2(
            pageViewId = pageViewId,
            parameters = listOf(
                AnalyticsEvent2.EventParameter(
                    key = AnalyticsEvent2.EventParameter.EventParameterKey.IS_EXTERNAL_PAYMENT,
                    values = listOf(isExternal.toString()),
                ),
            ),
        )

        fun summaryViewEvent(pageViewId: UUID) = SummaryCollapsedEvent(pageViewId)

        fun summaryLoadEvent(pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.ageCheckConfirmed(pageViewId)

        /**
         * These three factories make the same mapper call and differ only in the fixed
         * notification key they pass.
         */
        fun chequeAvailableEvent(pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.toastNotificationDisplayed(pageViewId, "PAYMENT_CHEQUE_AVAILABLE")

        fun belowThresholdEvent(pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.toastNotificationDisplayed(pageViewId, "PAYMENT_CHECK_BELOW_THRESHOLD")

        fun checkAppliedEvent(pageViewId: UUID) = CheckoutAnalyticsMapper.INSTANCE.toastNotificationDisplayed(pageViewId, "PAYMENT_CHECK_APPLIED")

        /**
         * Wraps the one impression payload in a single-element EventBatch. promoActionEvent below
         * builds the same shape.
         */
        fun promotionEvent(event: EventBatch.ImpressionPayload, pageViewId: UUID) = EventBatch(pageViewId, listOf(event))

        fun promoActionEvent(payload: EventBatch.ImpressionPayload, pageViewId: UUID) = EventBatch(pageViewId, listOf(payload))

        /**
         * The group is sent as its toString() form. A null template becomes an empty string, so
         * the mapper always gets a non-null value.
         */
        fun promoSelectionEvent(
            type: String,
            group: PaymentMethodGroupType,
            isNew: Boolean,
            template: String?,
            pageViewId: UUID,
        ) = CheckoutAnalyticsMapper.INSTANCE.paymentTypeSelected(pageViewId, type, group.toString(), isNew, template.orEmpty())

        /**
         * Sends whether any error was given, not the error text. For example, error "expired"
         * sends "true" and null sends "false".
         */
        fun ageCheckEvent(error: String?, pageViewId: UUID) = AnalyticsEvent2(
            pageViewId = pageViewId,
            parameters = listOf(
                AnalyticsEvent2.EventParameter(
                    key = AnalyticsEvent2.EventParameter.EventParameterKey.AGE_CHECK_REQUIRED,
                    values = listOf((error != null).toString()),
                ),
            ),
        )

        fun pageEvent(pageViewId: UUID) = SummaryExpandedEvent(pageViewId)

        /**
         * Maps a checkout effect to a PlaceOrderEvent, passing walletType along unchanged.
         * Singleton cases are matched by equality and class cases by `is`. The return type is
         * nullable because the fallback branches yield null.
         */
        fun checkoutBlockEvent(kind: CheckoutEffect, walletType: String?, pageViewId: UUID) = when (kind) {
            is PlaceOrder -> PlaceOrderEvent.success(pageViewId, walletType)
            CheckoutRestriction.BillingAddress -> PlaceOrderEvent.failure(pageViewId, walletType, "NO_BILLING_ADDRESS")
            CheckoutRestriction.Cart -> PlaceOrderEvent.failure(pageViewId, walletType, "BASKET_BELOW_THRESHOLD")
            is CheckoutRestriction.LegalLimitation -> when (kind.legalChecks.firstOrNull()) {
                ErrorType.TermsAndConditions -> PlaceOrderEvent.termsAndConditionsUnchecked(pageViewId, walletType)
                ErrorType.Age -> PlaceOrderEvent.ageCheckNotConfirmed(pageViewId, walletType)
                null -> PlaceOrderEvent.success(pageViewId, walletType)
                else -> {
                    // Legal checks other than terms and age produce no PlaceOrderEvent here.
                    si.a()
                    null
                }
            }
            is CheckoutRestriction.Payment -> PlaceOrderEvent.failure(pageViewId, walletType, "PAYMENT_CHECKOUT_RESTRICTION")
            PlaceOrderError.MissingInternalPaymentMethod ->
                PlaceOrderEvent.failure(pageViewId, walletType, "EMPTY_WALLET")
            PlaceOrderError.MissingPaymentGroup ->
                PlaceOrderEvent.failure(pageViewId, walletType, "NO_AVAILABLE_PAYMENT_METHOD")
            PlaceOrderError.MissingInstallment ->
                PlaceOrderEvent.failure(pageViewId, walletType, "NO_FINANCING_PROVIDER_SELECTED")
            PlaceOrderError.DefaultMethodExpired ->
                PlaceOrderEvent.failure(pageViewId, walletType, "DEFAULT_WALLET_ITEM_EXPIRED")
            PlaceOrderError.NoPaymentMethodSelected ->
                PlaceOrderEvent.failure(pageViewId, walletType, "NO_WALLET_ITEM_SELECTED")
            else -> {
                // Effects not listed above produce no PlaceOrderEvent.
                si.a()
                null
            }
        }
    }

    // Impressions already reported since the last page view
    private val sentActions = mutableSetOf<EventBatch.ImpressionPayload>()

    /**
     * Set at most once, in markPaymentSelected. Nothing in this class sets it back to false,
     * resetTracking included.
     */
    private var paymentMethodSelected = false
    /**
     * Set once by trackExternalPayment and never cleared in this class, so it outlives
     * resetTracking.
     */
    private var externalPaymentSent = false

    /**
     * Both getters return eventSource's values as they are at the moment of the call.
     */
    override fun getCurrentPageViewId(): UUID? = eventSource.currentPageViewId

    override fun getLastPageViewId(): UUID? = eventSource.lastPageViewId

    /**
     * The lambda captures isChecked now and builds the event only when eventSource calls it with a
     * page-view id.
     */
    fun trackCheckoutState(isChecked: Boolean) {
        eventSource.setEventListener { checkoutStateEvent(isChecked, it) }
    }

    fun trackCow(screenName: String?, deliveryMethod: String?) {
        eventSource.setEventListener { cowEvent(screenName, deliveryMethod, it) }
    }

    fun trackPromoSelection(screenName: String, screenClass: String?) {
        // Passes `this` because the companion factory needs this instance's
        // promoSelectorAnalytics.
        eventSource.setEventListener { promoSelectorEvent(this, screenName, screenClass, it) }
    }

    fun trackWalletSelection(status: String) {
        eventSource.setEventListener { walletEvent(status, it) }
    }

    fun trackPaymentCheckClicked(method: String) {
        eventSource.setEventListener { summaryEvent(method, it) }
    }

    fun trackOrderState(onlyProhibitedItems: Boolean) {
        eventSource.setEventListener { orderEvent(this, onlyProhibitedItems, it) }
    }

    fun trackExternalPayment(isExternal: Boolean) {
        // Only the first call ever registers a listener. For example, true and then false sends
        // only the "true" event, and later calls return here.
        if (externalPaymentSent) return
        externalPaymentSent = true
        eventSource.setEventListener { externalPaymentEvent(isExternal, it) }
    }

    fun trackSummaryView() {
        eventSource.setEventListener { summaryViewEvent(it) }
    }

    fun trackSummaryLoad() {
        eventSource.setEventListener { summaryLoadEvent(it) }
    }

    fun trackChequeAvailable() {
        eventSource.setEventListener { chequeAvailableEvent(it) }
    }

    fun trackBelowThreshold() {
        eventSource.setEventListener { belowThresholdEvent(it) }
    }

    fun trackChequeCheckApplied() {
        eventSource.setEventListener { checkAppliedEvent(it) }
    }

    fun trackFeatureAction(feature: String, isUsed: Boolean) {
        // takeIf(sentActions::add) keeps the payload only if add reports it was new. Calling twice
        // with the same feature and isUsed returns early the second time, until resetTracking
        // runs. The payload enters the set before the listener is registered.
        val event = WalletItemAnalytics.INSTANCE.walletItemImpression(feature, isUsed).takeIf(sentActions::add) ?: return
        eventSource.setEventListener { promotionEvent(event, it) }
    }

    fun trackMappedEvent(screenName: String, screenId: String?, screenInfo: String?, template: String?) {
        // Uses the same set as trackFeatureAction, so one payload equal to another is reported
        // only once across both methods.
        val event = DeliveryCardImpressionMapper.INSTANCE
            .map(screenName, screenId, screenInfo, template)
            .takeIf(sentActions::add) ?: return
        eventSource.setEventListener { promoActionEvent(event, it) }
    }

    fun trackAgeCheck(error: String?) {
        eventSource.setEventListener { ageCheckEvent(error, it) }
    }

    fun trackVoucherList(vouchers: List<VoucherDetails>) {
        voucherAnalytics.trackVouchersViewed(vouchers)
    }

    fun trackVoucherRedeem(voucher: VoucherDetails) {
        voucherAnalytics.trackVoucherDetails(voucher)
    }

    fun trackVoucherClear() {
        voucherAnalytics.trackVouchersCleared()
    }

    fun trackLoyaltyPoints(loyaltyPoints: Int?) {
        loyaltyAnalytics.trackButtonClicked(loyaltyPoints)
    }

    fun trackBasketAction(title: String, action: String?) {
        // The current page-view id may be null here and is passed on as it is.
        basketAnalytics.trackScreen(eventSource.currentPageViewId, title, action, PageId.ORDER_SUMMARY)
    }

    fun trackGiftCard(cardId: String?) {
        giftCardsAnalytics.trackScreenView(cardId)
    }

    fun trackGiftCardList(screenName: String?, cards: List<GiftCardUiModel>) {
        giftCardsAnalytics.trackCardsShown(screenName, cards)
    }

    fun trackGiftCardsInit(screenName: String?, cards: List<GiftCardUiModel>) {
        giftCardsAnalytics.trackCardsAdded(screenName, cards)
    }

    fun trackGiftCardClear(screenName: String?) {
        giftCardsAnalytics.trackScreenOnce(screenName)
    }

    fun trackPromotionRemoval(orderId: String?, correlationId: String?, promotionId: String?) {
        // The flag is checked before the event is built, so nothing is created while it is off.
        if (!featureFlags.isEnabled(FeatureFlag.GA4_REMOVE_PROMOTION_CODE)) {
            return
        }
        analyticsTracker.createEventId(
            RemovePromotionCodeEvent(
                transactionId = orderId,
                groupId = correlationId,
                voucherId = promotionId,
            ),
        )
    }

    fun trackLoyaltyRemoved(points: LoyaltyAmount?, orderId: String?, correlationId: String?) {
        if (!featureFlags.isEnabled(FeatureFlag.GA4_USE_REMOVE_LOYALTY)) {
            return
        }
        // Sends the event through analyticsTracker.createEventId. Its return value is not used.
        analyticsTracker.createEventId(
            RemoveLoyaltyEvent(
                transactionId = orderId,
                loyaltyAmount = points?.money?.amount?.toDouble(),
                groupId = correlationId,
            ),
        )
    }

    fun trackCheckoutBlock(checkoutEffect: CheckoutEffect) {
        // Only a PlaceOrder effect carries wallet details. Every other effect gets a null
        // walletType.
        val walletDetails = (checkoutEffect as? PlaceOrder)?.method
        // Uses the provider name for a PaymentMethod and the alternative name for an Alternative.
        // Any other details type gives null.
        val walletType = (walletDetails as? WalletDetails.PaymentMethod)?.providerName()
            ?: (walletDetails as? WalletDetails.Alternative)?.alternativeName()
        eventSource.setEventListener { checkoutBlockEvent(checkoutEffect, walletType, it) }
    }

    fun trackPromoChoice(promoSelector: PaymentMethodGroupType, promoType: String, isSelected: Boolean, template: String?) {
        // An instalments group with no template is not tracked. Other groups with a null template
        // still send, and the template reaches the mapper as an empty string.
        if (promoSelector == PaymentMethodGroupType.PAYMENTS_INSTALMENTS && template == null) return
        eventSource.setEventListener { promoSelectionEvent(promoType, promoSelector, isSelected, template, it) }
    }

    fun resetTracking() {
        // The dedupe state is cleared before the new page view is created, so impressions for the
        // new page can be reported again.
        sentActions.clear()
        giftCardsAnalytics.resetTracking()
        // Starts a new ORDER_SUMMARY page view through createPageViewId.
        eventSource.createPageViewId(PageViewEvent(PageId.ORDER_SUMMARY))
    }

    fun markPaymentSelected(details: PaymentSelection?, usingCheck: Boolean) {
        // The && short-circuits, so the reporter is not called again once the flag is set. The
        // flag is set only when the reporter returns true, so a false result lets a later call try
        // again.
        if (!paymentMethodSelected && reporter.reportPaymentSelected(details, usingCheck)) {
            paymentMethodSelected = true
        }
    }

    fun trackReporterSummary(details: SummaryWidgetContent, spendingPoints: String) {
        checkoutReporter.reportSavings(details, spendingPoints)
    }

    fun trackSummaryTap(partialMessage: String, tapMessage: String) {
        // With no current page view, this returns without sending anything.
        val pageViewId = eventSource.currentPageViewId ?: return
        // The event comes from slotAnalytics.toPageEvent and is sent through createEventId, not
        // through a listener.
        analyticsTracker.createEventId(slotAnalytics.toPageEvent(pageViewId, partialMessage, tapMessage))
    }

    fun trackPageView() {
        // A function reference works here because pageEvent takes exactly the UUID that the
        // listener supplies.
        eventSource.setEventListener(::pageEvent)
    }
}
