/*
 * Runs the checkout summary mapping end to end against a LocalServer: summaryModel seeds a basket
 * and booked slot, fetches the summary over Retrofit through PlaceCheckoutRepository.updateItem,
 * and maps it with real formatters and mappers through buildSummaryState. The delivery card mapper
 * is a fake that records the FulfilmentDetails it is handed into a field, which the first test
 * reads back for the slot's window. The second test feeds the built model to PlaceOrderUseCase
 * with several terms and payment choices and checks the effect of each, and that none of them put
 * an order on the server. Every feature flag is off throughout.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.feature.checkout.model.CheckoutDeliveryInfoMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutDeliveryStateMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutDomainMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutGiftCardMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutItemFormatter
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryStateMapper
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryProvider
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.PaymentCheckInfoMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryDataInfo
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.common.resources.AgeRestrictionChecker
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.promoselector.domain.PromoSelectorMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.lib.voucher.model.VoucherListMapper
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules the checkout summary rests on, over the stand-in's summary of a basket of two products in a booked slot: the summary model
 * (CheckoutSummaryStateMapper over the summary that PlaceCheckoutRepository fetches and CheckoutSummaryProvider maps) holds the basket's
 * total and the booked slot; placing the order (PlaceOrderUseCase) is blocked without the terms switch or a payment method, and goes
 * ahead with the chosen saved method, or with the group of a method that is not saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderUseCaseTest {

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every flag answers false, so flag-gated branches in the mappers and use cases are not taken.
     */
    private val flags = IsFeatureEnabledUseCase { false }
    /**
     * Stays null until buildSummaryState calls the delivery card mapper; the first test reads it
     * only after summaryModel().
     */
    private var fulfilment: FulfilmentDetails? = null

    /**
     * The basket and slot must be in the server state before updateItem fetches the summary, or
     * the summary would not hold them.
     */
    private fun summaryModel(): SummaryDataInfo {
        server.state.basket["p-1001"] = 2
        server.state.basket["p-1004"] = 1
        // The first slot with room left, the same rule the checkoutSummary walk uses.
        server.state.bookedSlotId = server.state.slots.first { it.capacity > 0 }.id
        val mapper = checkoutDtoMapper(app)
        // The same mapper goes to the repository and to the summary provider, and the API is a
        // Retrofit client pointed at this server.
        val repository = PlaceCheckoutRepository(mapper, standInRetrofit(server).create(CheckoutApi::class.java), CheckoutSummaryProvider(mapper, fake(), fake()))
        // A random UUID with null and false; the cast to Success throws if the fetch failed, which
        // fails the test there.
        val data = runBlocking { (repository.updateItem(UUID.randomUUID(), null, false) as Result.Success).data }
        // Locale.UK so amounts format in pounds, matching the NumberFormat the first test compares
        // with.
        val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
        // The factory only wraps the prefix and text in a PrefixedCharSequence.
        val prices = PriceFormatter(app.resources, money, object : PrefixedCharSequence.CharSequenceFactory {
            override fun create(prefix: String, text: CharSequence) = PrefixedCharSequence(prefix, text)
        })
        val items = CheckoutItemFormatter(app.resources, AgeRestrictionChecker(flags, unused()))
        // The delivery card's own mapper is the slot feature's; here it records the fulfilment the summary hands it.
        val deliveryCard = fake<DeliveryInfoMapper> { _, args -> fulfilment = args!![0] as FulfilmentDetails; null }
        // The fetched data is cast to CheckoutSummaryData and the other four inputs are left null.
        return CheckoutSummaryStateMapper(
            flags,
            CheckoutSummaryWidgetUseCase(flags, { false }, unused(), EarningsSummaryFormatter({ false }, flags, unused()), SummaryWidgetMapper(money, app.resources),
                SummaryModelFactory(prices, SummaryAmountFormatter(money), SummaryFormatter(), money, app.resources)),
            PaymentCheckInfoMapper(),
            CheckoutDeliveryInfoMapper(items, AgeRestrictionChecker(flags, unused())),
            CheckoutDomainMapper(unused(), VoucherListMapper(money, app.resources), flags, PaymentChecksStrings(app.resources, money, null), PromoSelectorMapper(), { false }, { false }),
            CheckoutGiftCardMapper(flags, money, app.resources, unused()),
            CheckoutDeliveryStateMapper(flags, items, deliveryCard, unused(), unused(), unused()),
            app.resources, prices,
        ).buildSummaryState(data as com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData, null, null, null, null)
    }

    @Test
    fun theSummaryOfTwoProductsInABookedSlotHoldsTheirTotalAndTheSlot() {
        // Building the model also sets fulfilment through the delivery card mapper.
        val model = summaryModel()

        val slot = server.state.slots.first { it.id == server.state.bookedSlotId }
        // The server's basket total, formatted as UK currency, must equal the summary's formatted
        // total; for example a total of 12.5 compares as "£12.50".
        assertEquals(java.text.NumberFormat.getCurrencyInstance(Locale.UK).format(server.state.basketTotal()), model.summary.totalPrice.formattedTotal)
        // The cast fails if the summary handed over another kind of fulfilment or none, and !!
        // fails if it has no time window.
        val window = (fulfilment as FulfilmentDetails.Standard).timeWindow!!
        // Compared as instants, so a differing zone offset between the two times does not matter.
        assertEquals(slot.start.toInstant(), window.startTime.toInstant())
        assertEquals(slot.end.toInstant(), window.endTime.toInstant())
    }

    @Test
    fun placingIsBlockedWithoutTheTermsSwitchOrAPaymentMethodAndGoesAheadWithTheChosenMethod() {
        // The model's fetch puts the basket and slot on the server before any order is attempted.
        val model = summaryModel()
        // Built from real use cases over the same all-off flags.
        val placeOrder = PlaceOrderUseCase(ExtendedTermsUseCase(flags), CheckoutStateUseCase(BillingAddressUseCase(flags), RequiredConfirmationsUseCase()), PaymentMethodUseCase())
        // A saved wallet method of the pay-now group, with id "pm-1".
        val saved = PaymentSelection.WalletItemSelection(PaymentMethodDetails(com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType.PAY_NOW, "PAY_NOW"), "pm-1")
        // Only the accepted switch varies; the other terms fields stay fixed.
        fun terms(accepted: Boolean) = TermsAcceptance.Single(accepted, true, "https://terms", false)

        // Even with a method chosen, unaccepted terms give a legal limitation naming the terms and
        // conditions.
        assertEquals(
            CheckoutEffect.CheckoutRestriction.LegalLimitation(listOf(ErrorType.TermsAndConditions)),
            placeOrder.validateAndPlaceOrder("a-1", model, saved, false, terms(accepted = false)),
        )
        // With terms accepted but no method, the effect is NoPaymentMethodSelected.
        assertEquals(CheckoutEffect.PlaceOrderError.NoPaymentMethodSelected, placeOrder.validateAndPlaceOrder("a-1", model, null, false, terms(accepted = true)))
        // Neither blocked call put an order on the server.
        assertEquals(0, server.state.orders.size)

        // The cast fails the test if the effect is not PlaceOrder.
        val placed = placeOrder.validateAndPlaceOrder("a-1", model, saved, false, terms(accepted = true)) as CheckoutEffect.PlaceOrder
        // The saved method's id, "pm-1", comes through as the selected payment's id.
        assertEquals("pm-1", (placed.method as WalletDetails.SelectedPayment).paymentMethodId)

        // A method of another group (cash on delivery) goes by its group alone, with no saved method and not paid now.
        val cash = PaymentSelection.OtherSelection(PaymentMethodDetails(com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType.CASH_ON_DELIVERY, "Cash"))
        // The group's name, "CASH_ON_DELIVERY", becomes the first field, with "Cash" as the name,
        // nulls in place of a saved id, and false.
        assertEquals(
            WalletDetails.SelectedPayment("CASH_ON_DELIVERY", "Cash", null, null, false, null),
            (placeOrder.validateAndPlaceOrder("a-1", model, cash, true, terms(accepted = true)) as CheckoutEffect.PlaceOrder).method,
        )
    }
}
