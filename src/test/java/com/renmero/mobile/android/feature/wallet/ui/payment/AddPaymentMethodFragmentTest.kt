package com.renmero.mobile.android.feature.wallet.ui.payment

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.renmero.mobile.android.feature.wallet.WalletResourceIds
import com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodNavigator
import com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodParams
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkRepository
import com.renmero.mobile.android.feature.wallet.performancemonitoring.ErrorMessageProvider
import com.renmero.mobile.android.feature.wallet.performancemonitoring.PaymentPerformanceLogger
import com.renmero.mobile.android.feature.wallet.ui.mapper.ResourceStringMapper
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.payment.mapper.CardFormLocationMapper
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.model.PaymentFormState
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import com.renmero.mobile.android.lib.payment.network.PspCardFormApi
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.flow.flowOf
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The add-payment-method page opened from the wallet with the stand-in server: the provider's token is added to the
 * wallet, and the page hands the wallet its result and goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddPaymentMethodFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun anAddedCardGoesBackToTheWalletWithTheResult() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val activity = HiltHostActivity.start()
        val nav = NavHostController(activity).apply {
            val screens = ScreenNavigator()
            navigatorProvider.addNavigator(screens)
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(screens.createDestination().apply { id = 1 })
                addDestination(screens.createDestination().apply { id = WalletResourceIds.ADD_PAYMENT_METHOD_ID })
                setStartDestination(1)
            }
        }
        AddPaymentMethodNavigator().navigate(AddPaymentMethodParams(nav, PspWebManagedProvider("CARD")))
        lateinit var viewModel: PaymentWidgetViewModel
        val repository = PaymentNetworkRepository(
            standInRetrofit(server).create(PspCardFormApi::class.java), WalletMapper(app.resources), CardFormLocationMapper(),
        )
        app.injectors = listOf(AddPaymentMethodFragmentInjector::class.java)
        app.inject = { AddPaymentMethodFragmentMembersInjector.injectFragmentField(it as AddPaymentMethodFragment, unused()) }
        app.viewModels = mapOf(
            PaymentWidgetViewModel::class.java to { handle ->
                PaymentWidgetViewModel(
                    handle, ResourceStringMapper(app.resources), repository, {}, WalletPaymentUseCase(repository),
                    ObserveAppearanceSettingsUseCase { flowOf(ThemeMode.Day) }, FakePageViewTracker(), unused(),
                    PaymentPerformanceLogger(fake()), ErrorMessageProvider(), fake(),
                ).also { viewModel = it }
            },
        )
        Navigation.setViewNavController(activity.findViewById<android.view.View>(android.R.id.content)!!, nav)
        val results = mutableListOf<String>()
        activity.supportFragmentManager.setFragmentResultListener("addPaymentMethodRequestKey", activity) { key, _ -> results += key }
        val fragment = AddPaymentMethodFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value != PaymentFormState.Loading }

        viewModel.submitToken("tok-4242")
        composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); results.isNotEmpty() }

        assertEquals("Card ending 4242", server.state.paymentMethods.last().label)
        assertEquals(listOf("addPaymentMethodRequestKey"), results)
        assertEquals(1, nav.currentDestination?.id)
    }
}
