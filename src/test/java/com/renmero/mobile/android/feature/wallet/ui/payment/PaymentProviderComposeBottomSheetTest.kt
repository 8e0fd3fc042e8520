package com.renmero.mobile.android.feature.wallet.ui.payment

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.network.PaymentMethodsFetcher
import com.renmero.mobile.android.feature.wallet.network.WalletApiClient
import com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderComposeBottomSheet
import com.renmero.mobile.android.feature.wallet.usecase.WalletSyncUseCase
import com.renmero.mobile.android.lib.payment.dto.PaymentProviderDto
import com.renmero.mobile.android.lib.payment.mapper.PspWebManagedProviderMapper
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo
import com.renmero.mobile.android.lib.payment.network.PspApi
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The add-payment-method provider sheet: when only one provider is offered it is picked without
 * asking, and the loaded list is cleared so it is not picked twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentProviderComposeBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private fun <T> stub(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun aSingleProviderIsPickedWithoutAsking() {
        val api = object : PspApi {
            override suspend fun fetchPsps() =
                Result.Success(listOf(PaymentProviderDto("card", "Card", "Add a card", true)))
        }
        val viewModel = PaymentMethodsViewModel(
            RuntimeEnvironment.getApplication().resources,
            WalletSyncUseCase(WalletApiClient(PaymentMethodsFetcher(api, PspWebManagedProviderMapper()))),
            stub(PageViewTracker::class.java),
            stub(NotificationHandler::class.java),
        )
        val picked = mutableListOf<PspWebManagedInfo>()

        composeRule.setContent {
            OspThemeContent {
                PaymentProviderComposeBottomSheet(
                    show = false,
                    viewModel = viewModel,
                    onPaymentProviderClicked = { picked += it },
                    onDismiss = {},
                    onError = {},
                )
            }
        }
        composeRule.waitForIdle()

        assertEquals(listOf("card"), picked.map { it.provider.name })
        assertEquals(LoadState.IdleState, viewModel.state.value)
    }
}
