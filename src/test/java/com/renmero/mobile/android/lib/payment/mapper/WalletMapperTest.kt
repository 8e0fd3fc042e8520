/*
 * Tests WalletMapper with real resources. mapWalletItem reads the brand from the item's type
 * string, ignoring case and accepting both amex spellings, and falls back to UNKNOWN for an
 * unlisted type. It builds walletItemDesc and altDesc from the method, the type and the expiry
 * parts. Card text appears only for a card method with both expiry parts present. mapWallet turns
 * null items into an empty method list while keeping the external flag.
 */
package com.renmero.mobile.android.lib.payment.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletItemDto
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The saved payment methods of the wallet and checkout: the brand read from the item's type, and the text shown
 * for it (PayPal, a card with or without its expiry date, anything else).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletMapperTest {

    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    private val mapper = WalletMapper(resources)

    /**
     * Defaults to method CARDS and expiry month 04, year 29. "**** 1234" is the display value that
     * every description embeds.
     */
    private fun item(type: String, method: String = "CARDS", month: String? = "04", year: String? = "29") =
        WalletItemDto("w1", "f1", false, method, type, false, "**** 1234", month, year)

    @Test
    fun theBrandIgnoresCaseAndBothAmexNamesGiveAmericanExpress() {
        assertEquals(Brand.VISA, mapper.mapWalletItem(item("visa")).brand)
        // Mixed case Visa_Debit still maps, so the type comparison ignores case.
        assertEquals(Brand.VISA_DEBIT, mapper.mapWalletItem(item("Visa_Debit")).brand)
        assertEquals(Brand.AMERICAN_EXPRESS, mapper.mapWalletItem(item("amex")).brand)
        assertEquals(Brand.AMERICAN_EXPRESS, mapper.mapWalletItem(item("American Express")).brand)
        assertEquals(Brand.UNKNOWN, mapper.mapWalletItem(item("DINERS")).brand)
    }

    @Test
    fun aCardShowsItsExpiryOnlyWithBothPartsAndPaypalNeverGetsCardText() {
        val full = mapper.mapWalletItem(item("VISA"))
        // The expiry short form carries the display value followed by the month and the year.
        assertEquals(resources.getString(R.string.payment_method_expiry_short, "**** 1234", "04", "29"), full.walletItemDesc)
        // The card alt text gets an empty first argument, then the display value and both expiry
        // parts.
        assertEquals(resources.getString(R.string.payment_method_card, "", "**** 1234", "04", "29"), full.altDesc)

        // A blank year drops the expiry, leaving only the display value in the short form and no
        // alt text. CONEXFLOW_TOKEN still gets card text, just like CARDS.
        val noYear = mapper.mapWalletItem(item("VISA", method = "CONEXFLOW_TOKEN", year = ""))
        assertEquals(resources.getString(R.string.payment_method_short, "**** 1234"), noYear.walletItemDesc)
        assertNull(noYear.altDesc)

        // The PAYPAL type shows the bare display value and only the pay-with alt text, even though
        // the method is CARDS.
        val paypal = mapper.mapWalletItem(item("PAYPAL"))
        assertEquals("**** 1234", paypal.walletItemDesc)
        assertEquals(resources.getString(R.string.pay_with, "**** 1234"), paypal.altDesc)

        // A lowercase cards method gets no card text, so the method match is case-sensitive,
        // unlike the type.
        val other = mapper.mapWalletItem(item("VISA", method = "cards"))
        assertEquals("**** 1234", other.walletItemDesc)
        assertNull(other.altDesc)
    }

    @Test
    fun aWalletWithoutItemsHasNoPaymentMethods() {
        // Null items give an empty list rather than a failure, and the external flag passes
        // through unchanged.
        val wallet = mapper.mapWallet(WalletDto(true, null))
        assertTrue(wallet.isExternal)
        assertTrue(wallet.paymentMethods.isEmpty())
    }
}
