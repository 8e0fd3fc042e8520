package com.renmero.mobile.android.feature.checkout.ui.summary

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentGroupType
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.analytics.reporter.PaymentSelectedReporter
import com.renmero.mobile.android.feature.checkout.analytics.reporter.SavingsWithPaymentMethodReporter
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutMessageProvider
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutMethodUpdateUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.LoyaltyCheckoutMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodSelector
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSelectorFilter
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSelectorItemMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.PbpmInstalmentsUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PbpmPromoEligibility
import com.renmero.mobile.android.feature.checkout.domain.usecase.PromoSelectionResolver
import com.renmero.mobile.android.feature.checkout.domain.usecase.SelectedPaymentUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.SummaryModelUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.WalletItemsMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.performancemonitoring.mapper.PaymentPerformanceTypeMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentSelectorMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentMethodUiMapper
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentSelectorDropdownMapper
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentSelectorStateMapper
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import com.renmero.mobile.android.lib.checkout.domain.model.PaymentSelectorData
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.giftcards.analytics.GiftCardAnalytics
import com.renmero.mobile.android.lib.loyalty.domain.LoyaltyStrings
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsEvents
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsTracker
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where the summary's payment selection comes from, and which selections update the checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSelectionPresenterTest {

    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    private val enabled = mutableSetOf<FeatureFlag>()
    private val flags = IsFeatureEnabledUseCase { asked -> asked.all { it in enabled } }
    private val mapper = PaymentSelectionMapper()
    private val tracing = object : Tracing {
        override fun finishSpan(span: SpanReport) {}
        override fun isTracing(span: String) = false
        override fun recordMetric(name: String, event: SpanEvent) {}
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
    }
    private val pages = FakePageViewTracker()

    private val presenter = PaymentSelectionPresenter(
        SummaryModelUseCase(
            CheckoutMessageProvider(resources),
            PaymentSelectorFilter(flags),
            CheckoutSummaryMapper(flags, PaymentChecksStrings(resources, unused(), null)),
            LoyaltyCheckoutMapper(stub<LoyaltyStrings> { "" }, unused(), PbpmPromoEligibility(flags), unused()),
        ),
        SelectorStateFactory(WalletItemsMapper(mapper), PaymentMethodSelector(mapper), com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentMethodUiMapper(resources)),
        ShippingSummaryMapper(SelectedPaymentUseCase(mapper), com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentSummaryMapper(unused())),
        PaymentSummaryMapper(
            PromoSelectionResolver(flags),
            PaymentSelectorMapper(unused(), mapper, PaymentSelectorStateMapper(PaymentSelectorDropdownMapper(resources)), PaymentMethodUiMapper()),
            flags,
        ),
        PaymentSelectorItemMapper(PbpmInstalmentsUseCase(flags)),
        CheckoutMethodUpdateUseCase(unused(), flags),
        unused(),
        CheckoutPerformanceTracker(tracing, flags, PaymentPerformanceTypeMapper()),
        CheckoutSummaryAnalytics(
            unused(), pages, unused(), unused(), LoyaltyAnalyticsTracker(pages, LoyaltyAnalyticsEvents()),
            SavingsWithPaymentMethodReporter(pages), PaymentSelectedReporter(unused()), ItemWindowAnalytics(), unused(), unused(), flags,
            GiftCardAnalytics(pages),
        ),
        flags,
    )

    private val pounds = Money.zero(CurrencyUnit.GBP)
    private val summary = CheckoutSummaryData(
        synchronized = true,
        totals = Totals(pounds, pounds, pounds, pounds, pounds, pounds, null),
        checkout = CheckoutSummaryData.Checkout(emptyList(), TaxationMoney(pounds, null), TaxationMoney(pounds, null), null, null, false),
        loyalty = null, checkoutCorrelationId = "correlation", orderId = "order", bufferReservationMessage = null, isOrderEdit = false,
        orderEditChangesBy = null, specifiedPaymentMethod = null, region = Region("r", "r", "r"), summary = emptyList(), paymentSplit = emptyList(),
        medicalQuestionnaire = null, shippingGroupType = "HOME",
    )

    private val card = WalletDetails.PaymentMethod(
        "4444", "**** 4444", WalletDetails.Brand.VISA, "CARDS", false, false, "instr-4444", PaymentMethodGroupType.PAY_NOW, typeName = "CARDS",
    )
    private val loyalty = PaymentMethodGroup.Loyalty(PaymentMethodGroupType.LOYALTY, PaymentGroupType.UNKNOWN, true, emptyList(), "", false, true, "points", "POINTS")

    private fun payNow(displayable: Boolean) = PaymentMethodGroup.PayNow(PaymentGroupType.UNKNOWN, true, emptyList(), "", false, displayable, "pay-now", null)

    private fun info(selector: PaymentSelectorInfo?, chosen: SelectedPaymentMethodGroup? = null) = CheckoutSummaryInfo(summary, PaymentSelectorData(selector, chosen), null)

    @Test
    fun withoutSelectorInfoNoPaymentStateIsBuilt() {
        assertTrue(presenter.getInitialPaymentState(info(null)) is Result.Failure)
    }

    @Test
    fun withTheInternalWalletHiddenAndNoLoyaltyPayNowIsSelected() {
        val result = presenter.getInitialPaymentState(info(PaymentSelectorInfo(emptyList(), Wallet(false, listOf(card)), null, false, null)))

        val effect = (result as Result.Success).data
        assertEquals(PaymentSelection.OtherSelection(PaymentMethodDetails(PaymentMethodGroupType.PAY_NOW, "UNKNOWN")), effect.unifiedPaymentState.selection)
        assertTrue(effect.unifiedPaymentState.paymentUIVariant is PaymentUIVariant.InternalSelectorUI)
        assertEquals(SelectionState.Select, effect.selectionState)
    }

    @Test
    fun loyaltyIsSelectedOnlyWhileNoOtherGroupIsChosen() {
        fun selectionWith(payNow: PaymentMethodGroup) = (
            presenter.getInitialPaymentState(info(PaymentSelectorInfo(listOf(payNow, loyalty), Wallet(false, emptyList()), null, true, null)))
                as Result.Success
            ).data.unifiedPaymentState.selection

        assertEquals(mapper.mapToPaymentSelection(loyalty), selectionWith(payNow(displayable = false)))
        assertEquals(mapper.mapToPaymentSelection(payNow(displayable = true)), selectionWith(payNow(displayable = true)))
    }

    @Test
    fun behindThePaymentSelectorTheGroupTheBackendChoseIsSelected() {
        enabled += FeatureFlag.PAYMENT_SELECTOR
        val groups = listOf(loyalty, payNow(displayable = true))
        val result = presenter.getInitialPaymentState(info(PaymentSelectorInfo(groups, Wallet(false, emptyList()), null, true, null), SelectedPaymentMethodGroup("pay-now", null)))

        val state = (result as Result.Success).data.unifiedPaymentState
        assertEquals(mapper.mapToPaymentSelection(payNow(displayable = true)), state.selection)
        assertEquals(1, (state.paymentUIVariant as PaymentUIVariant.ExternalSelectorUI).items.size)
    }

    @Test
    fun onlyARequestedSelectionUpdatesTheCheckoutAndAFailedOneAsksForARetry() {
        enabled += FeatureFlag.PBPM
        val selection = mapper.mapToPaymentSelection(payNow(displayable = true))
        val instalmentsWithoutProvider = PaymentSelection.InstallmentsSelection(PaymentMethodDetails(PaymentMethodGroupType.PAYMENTS_INSTALMENTS, "I"), paymentMethodGroupId = "i")

        assertEquals(
            PaymentUpdateState.UpdateState(SelectedPaymentMethodGroup("pay-now", null)),
            presenter.resolvePaymentSelection(selection, SelectionState.RequestSelection),
        )
        assertEquals(PaymentUpdateState.SkipState, presenter.resolvePaymentSelection(instalmentsWithoutProvider, SelectionState.RequestSelection))
        assertEquals(PaymentUpdateState.SkipState, presenter.resolvePaymentSelection(selection, SelectionState.Select))
        assertEquals(PaymentUpdateState.FailedState, presenter.resolvePaymentSelection(selection, SelectionState.Failure))
    }

    @Test
    fun theSameSelectionIsNotRequestedAgain() {
        val state = (
            presenter.getInitialPaymentState(info(PaymentSelectorInfo(emptyList(), Wallet(false, listOf(card)), null, false, null)))
                as Result.Success
            ).data.unifiedPaymentState

        assertFalse(presenter.shouldRequestSelection(state.selection!!, state))
        assertTrue(presenter.shouldRequestSelection(mapper.mapToPaymentSelection(loyalty), state))
    }
}
