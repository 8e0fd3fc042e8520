package com.renmero.mobile.android.feature.wallet.ui

import android.os.Bundle
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkAdapter
import com.renmero.mobile.android.feature.wallet.usecase.FetchPaymentMethodsUseCase
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.network.WalletApi
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigationRoute
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The wallet page with the stand-in server: "add payment method" opens the add screen, and the add screen's
 * result reloads the wallet from the server.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class WalletFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun addOpensTheAddScreenAndItsResultReloadsTheWallet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val routes = mutableListOf<Navigator.Route>()
        val walletApi = standInRetrofit(server).create(WalletApi::class.java)
        app.injectors = listOf(WalletFragmentInjector::class.java)
        app.inject = {
            WalletFragmentFieldInjector.setNavigator(it as WalletFragment, object : Navigator {
                override fun navigate(route: Navigator.Route) { routes += route }
            })
            WalletFragmentFieldInjector.setUiMapper(it, ErrorMessageMapper(app))
        }
        app.viewModels = mapOf(
            WalletViewModel::class.java to { _ ->
                WalletViewModel(
                    FetchPaymentMethodsUseCase(PaymentNetworkAdapter(walletApi, WalletMapper(app.resources))),
                    { UUID.randomUUID() },
                    app.resources,
                    object : NotificationHandler {
                        override fun observeNotifications(): StateFlow<*> = MutableStateFlow(null)
                        override fun removeNotification(id: UUID) {}
                        override fun dismissNotification(id: UUID) {}
                        override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {}
                        override fun clear() {}
                    },
                    FakePageViewTracker(),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = WalletFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.waitUntilExactlyOneExists(hasTestTag("wallet-list"), 10_000)
        composeRule.onNodeWithText(app.getString(R.string.addPaymentMethodButton)).performClick()
        composeRule.waitForIdle()
        assertEquals(fragment, (routes.single() as WalletNavigationRoute).activity)

        server.state.paymentMethods.clear()
        activity.supportFragmentManager.setFragmentResult("addPaymentMethodRequestKey", Bundle())
        composeRule.waitUntilExactlyOneExists(hasTestTag("wallet-empty-view"), 10_000)
    }
}
