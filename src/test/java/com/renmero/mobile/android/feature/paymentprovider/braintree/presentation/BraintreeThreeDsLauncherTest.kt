/*
 * Builds BraintreeThreeDsLauncher from its real factories and request mapper on a created
 * FragmentActivity. It records every ProviderResult the launcher reports and tracks whether the
 * loading callback ran.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethodsConfig
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.mapper.ThreeDsRequestMapper
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Braintree payment launcher: a session without a 3DS step is refused with an error and the loading hook never runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BraintreeThreeDsLauncherTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
    private val launcher = BraintreeThreeDsLauncher(ThreeDsVerifierFactory(), ThreeDsClientFactory(), ThreeDsRequestMapper())
    private val results = mutableListOf<ProviderResult>()
    private var loading = false

    /**
     * The fourth PspSession argument is the one the test varies; passing null leaves the session
     * with no 3-D Secure step to run.
     */
    private fun params(authentication: Boolean?) = BraintreeParams(
        PspSession("token", "braintree", "12.50", authentication, null, PaymentMethodsConfig("braintree", false, false), null, null, null),
    )

    @Test
    fun aSessionWithoutA3dsStepIsRefused() {
        // observeResult is registered before launchPayment, so the refusal, reported at once,
        // reaches the list.
        launcher.observeResult(activity) { results += it }

        launcher.launchPayment(activity, params(null)) { loading = true }

        // The refusal arrives as exactly one ErrorResult with this fixed message, and no other
        // result follows.
        assertEquals(listOf(ProviderResult.ErrorResult("Braintree: ThreeDSLauncher: non-3DS operation not supported!")), results)
        assertFalse(loading)
    }
}
