package com.renmero.mobile.android.feature.wallet.ui.payment.compose

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodParams
import com.renmero.mobile.android.feature.wallet.network.PaymentMethodsFetcher
import com.renmero.mobile.android.feature.wallet.network.WalletApiClient
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentMethodsViewModel
import com.renmero.mobile.android.feature.wallet.usecase.WalletSyncUseCase
import com.renmero.mobile.android.lib.payment.mapper.PspWebManagedProviderMapper
import com.renmero.mobile.android.lib.payment.network.PspApi
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet's payment provider sheet with the stand-in server offering one provider: it is picked without asking,
 * the add-payment-method page opens on the wallet's navigation for it, and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PaymentProviderComposeBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOnlyProviderOpensTheAddPageAndClosesTheSheet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val routes = mutableListOf<Navigator.Route>()
        val api = standInRetrofit(server).create(PspApi::class.java)
        app.injectors = listOf(ProviderFragmentInjector::class.java)
        app.inject = {
            PaymentProviderFragmentBinder.setCoreComponent(it as PaymentProviderComposeBottomSheetFragment, unused())
            PaymentProviderFragmentBinder.setNavigator(it, object : Navigator {
                override fun navigate(route: Navigator.Route) { routes += route }
            })
        }
        app.viewModels = mapOf(
            PaymentMethodsViewModel::class.java to { _ ->
                PaymentMethodsViewModel(
                    app.resources,
                    WalletSyncUseCase(WalletApiClient(PaymentMethodsFetcher(api, PspWebManagedProviderMapper()))),
                    FakePageViewTracker(),
                    fake(),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val wallet = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()
        val sheet = PaymentProviderComposeBottomSheetFragment()
        sheet.show(wallet.childFragmentManager, null)

        composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); routes.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        val route = routes.single() as AddPaymentMethodParams
        assertEquals("CARD", route.paymentProvider.name)
        assertSame(wallet.navController, route.navController)
        assertFalse(sheet.isAdded)
    }
}
