package com.renmero.mobile.android.feature.wallet.ui.payment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletItemDto
import com.renmero.mobile.android.core.common.ui.payment.AddPaymentWebViewClient
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkRepository
import com.renmero.mobile.android.feature.wallet.performancemonitoring.ErrorMessageProvider
import com.renmero.mobile.android.feature.wallet.performancemonitoring.PaymentPerformanceLogger
import com.renmero.mobile.android.feature.wallet.ui.mapper.ResourceStringMapper
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.payment.dto.CardFormLocationDto
import com.renmero.mobile.android.lib.payment.dto.WalletItemRequestDto
import com.renmero.mobile.android.lib.payment.mapper.CardFormLocationMapper
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.model.PaymentFormState
import com.renmero.mobile.android.lib.payment.model.PaymentSession
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import com.renmero.mobile.android.lib.payment.network.PspCardFormApi
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The add-payment-method page with the card form the server locates: the web view opens the form at its location,
 * and the form's redirect that ends tokenization hands back the result token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PaymentWidgetCardFormTest {

    @Test
    fun theFormOpensAtItsLocationAndItsRedirectEndsTokenization() {
        val app = RuntimeEnvironment.getApplication()
        val api = object : PspCardFormApi {
            override suspend fun addWalletItem(request: WalletItemRequestDto): Result<WalletItemDto, Throwable> = error("not on this path")
            override suspend fun getCardFormLocation(cardFormUrl: String): Result<CardFormLocationDto, Throwable> =
                Result.Success(CardFormLocationDto(location = "https://pay.example/form", redirectUrl = "https://shop.example/return/"))
        }
        val repository = PaymentNetworkRepository(api, WalletMapper(app.resources), CardFormLocationMapper())
        val viewModel = PaymentWidgetViewModel(
            SavedStateHandle(mapOf("arg_payment_provider" to PspWebManagedProvider("CARD"))),
            ResourceStringMapper(app.resources), repository, {}, WalletPaymentUseCase(repository),
            ObserveAppearanceSettingsUseCase { flowOf(ThemeMode.Day) }, FakePageViewTracker(), unused(),
            PaymentPerformanceLogger(fake()), ErrorMessageProvider(), fake(),
        )
        shadowOf(Looper.getMainLooper()).idle()

        val session = (viewModel.state.value as PaymentFormState.Loaded).payload
        assertTrue(session.url, session.url.startsWith("https://pay.example/form"))
        val tokens = mutableListOf<String>()
        val client = AddPaymentWebViewClient(session, { tokens += it }, {}, {}, {}, StringToUriMapper(), {})
        assertTrue(client.shouldOverrideUrlLoading(null, "https://shop.example/return/tokenizationFinished?resultToken=tok-1"))
        assertEquals(listOf("tok-1"), tokens)
    }

    @Test
    fun aFormUrlWithoutHostSendsOtherPagesOut() {
        val external = mutableListOf<String>()
        val session = PaymentSession(PspWebManagedProvider("CARD"), "pay-form", "https://shop.example/return/")
        val client = AddPaymentWebViewClient(session, {}, {}, { external += it }, {}, StringToUriMapper(), {})
        assertTrue(client.shouldOverrideUrlLoading(null, "https://elsewhere.example/page"))
        assertEquals(listOf("https://elsewhere.example/page"), external)
    }
}
