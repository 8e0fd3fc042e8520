package com.renmero.mobile.android.feature.wallet.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkAdapter
import com.renmero.mobile.android.feature.wallet.usecase.FetchPaymentMethodsUseCase
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentClient
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.network.WalletApi
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import java.util.UUID
import kotlinx.coroutines.Dispatchers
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

/** The remove-payment-method sheet, opened from a card of the wallet page: confirming removes the card on the server and the wallet reloads without it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RemovePaymentMethodBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun confirmingRemovesTheCardAndTheWalletReloads() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val network = PaymentNetworkAdapter(standInRetrofit(server).create(WalletApi::class.java), WalletMapper(app.resources))
        val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        val card = server.state.paymentMethods.single().id
        app.injectors = listOf(WalletFragmentInjector::class.java)
        app.inject = {
            WalletFragmentFieldInjector.setNavigator(it as WalletFragment, fake())
            WalletFragmentFieldInjector.setUiMapper(it, ErrorMessageMapper(app))
        }
        app.viewModels = mapOf(
            WalletViewModel::class.java to { _ ->
                WalletViewModel(FetchPaymentMethodsUseCase(network), { UUID.randomUUID() }, app.resources, notifications, FakePageViewTracker())
            },
        )
        app.assistedViewModels = mapOf(
            RemovePaymentMethodViewModel::class.java to object : RemovePaymentMethodViewModel.Factory {
                override fun create(paymentMethod: WalletDetails.PaymentMethod) = RemovePaymentMethodViewModel(
                    paymentMethod, WalletPaymentClient(network), FakePageViewTracker(), app.resources, notifications, IsFeatureEnabledUseCase { false },
                )
            },
        )
        HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, WalletFragment()).commitNow()

        composeRule.waitUntilExactlyOneExists(hasTestTag("remove-button$card"), 10_000)
        composeRule.onNodeWithTag("remove-button$card").performClick()
        composeRule.onNodeWithTag("remove_payment_method_bottom_sheet_remove_button").performClick()

        composeRule.waitUntilExactlyOneExists(hasTestTag("wallet-empty-view"), 10_000)
        assertEquals(emptyList<Any>(), server.state.paymentMethods)
    }
}
