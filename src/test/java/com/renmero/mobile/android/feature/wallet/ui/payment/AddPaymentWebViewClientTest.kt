package com.renmero.mobile.android.feature.wallet.ui.payment

import android.app.Application
import com.renmero.mobile.android.core.common.ui.payment.AddPaymentWebViewClient
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.payment.model.PaymentSession
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The card form's web view client: a page elsewhere, with a form URL without a host, goes out of the app (the form from the app: WalletJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPaymentWebViewClientTest {

    @Test
    fun aFormUrlWithoutHostSendsOtherPagesOut() {
        val external = mutableListOf<String>()
        val session = PaymentSession(PspWebManagedProvider("CARD"), "pay-form", "https://shop.example/return/")
        val client = AddPaymentWebViewClient(session, {}, {}, { external += it }, {}, StringToUriMapper(), {})
        assertTrue(client.shouldOverrideUrlLoading(null, "https://elsewhere.example/page"))
        assertEquals(listOf("https://elsewhere.example/page"), external)
    }
}
