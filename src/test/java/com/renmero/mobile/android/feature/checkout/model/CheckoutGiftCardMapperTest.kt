/*
 * Checks how the checkout gift-card mapper words the balance of a redeemed card and labels a
 * pending card, using real Android resources from Robolectric. The mapper gets every feature flag
 * switched on. It also gets a money formatter that prints the bare amount and a gift-card mapper
 * whose calls all return an empty list. Because of these fakes, each expected string can be built
 * from the same resources with plain numbers.
 */
package com.renmero.mobile.android.feature.checkout.model

import android.app.Application
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutGiftCards
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import java.lang.reflect.Proxy
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutGiftCardMapperTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Prints only the decimal amount with no currency symbol, so gbp(2.0) formats as "2.00", since
     * Money keeps the two decimal places of GBP.
     */
    private val formatter = object : MoneyFormatter {
        override fun formatMoneyAsWhole(money: Money, ignoreCents: Boolean): CharSequence = money.amount.toPlainString()
        override fun formatMoneyAsDecimal(money: Money): String = money.amount.toPlainString()
        override fun formatMoneyPlain(money: Money): String = money.amount.toPlainString()
        override fun formatMoneyWithSymbol(money: Money): String = money.toString()
    }
    /**
     * A dynamic proxy answers every method of the interface with an empty list, whatever it was
     * asked.
     */
    private val giftCardMapper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GiftCardMapper::class.java)) { _, _, _ ->
        emptyList<String>()
    } as GiftCardMapper
    /**
     * The lambda is the flag check, so every feature flag reads as enabled.
     */
    private val mapper = CheckoutGiftCardMapper(IsFeatureEnabledUseCase { true }, formatter, resources, giftCardMapper)

    private fun gbp(amount: Double) = Money.of(CurrencyUnit.GBP, amount)

    /**
     * Only the fourth amount changes between cases; the fifth stays fixed at 3.0, which matches
     * the expected "3.00" below.
     */
    private fun redeemed(balance: Double) =
        CheckoutGiftCards.Redeemed("fi-1", gbp(5.0), "1234", gbp(balance), gbp(3.0), null, true)

    @Test
    fun balanceLeftOnACardPicksTheCardEmptyTextElseTheRemainingBalance() {
        // A balance of 2.0 must give the card-empty text filled with "2.00".
        assertEquals(resources.getString(ResourceIds.gift_card_card_empty, "2.00"), mapper.getBalanceText(redeemed(2.0)))
        // A balance of 0.0 must give the remaining-balance text filled with "3.00".
        assertEquals(resources.getString(ResourceIds.gift_card_remaining_balance, "3.00"), mapper.getBalanceText(redeemed(0.0)))
        assertTrue(mapper.mapGiftCard(redeemed(0.0)).canUseRemainingBalance)
        // A pending card's remove label is built from its digits, here "9876".
        val pending = mapper.mapAppliedGiftCard(CheckoutGiftCards.Pending("fi-2", gbp(4.0), "9876", gbp(1.0)))
        assertEquals("Remove gift card ending 9876", pending.removeLabel)
    }
}
