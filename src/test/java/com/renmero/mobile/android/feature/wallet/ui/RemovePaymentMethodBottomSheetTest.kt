package com.renmero.mobile.android.feature.wallet.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentClient
import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The remove-payment-method sheet: confirming removes the method on the server and closes the sheet with a success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemovePaymentMethodBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun confirmingRemovesTheMethodAndClosesWithSuccess() {
        val method = WalletDetails.PaymentMethod("w-1", "Visa 1234", WalletDetails.Brand.VISA, "card", false, true, "i-1", PaymentMethodGroupType.NONE)
        val removed = mutableListOf<String>()
        val results = mutableListOf<RemovePaymentMethodEvent>()
        val viewModel = RemovePaymentMethodViewModel(
            method,
            WalletPaymentClient(object : PaymentNetworkService {
                override suspend fun fetchPaymentDetails(paymentId: String): Result<Unit, Throwable> { removed += paymentId; return Result.Success(Unit) }
                override suspend fun fetchPaymentMethods(): Result<Wallet, Throwable> = error("not used")
            }),
            FakePageViewTracker(),
            RuntimeEnvironment.getApplication().resources,
            object : NotificationHandler {
                override fun observeNotifications(): StateFlow<*> = MutableStateFlow(null)
                override fun removeNotification(id: UUID) {}
                override fun dismissNotification(id: UUID) {}
                override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {}
                override fun clear() {}
            },
            IsFeatureEnabledUseCase { false },
        )

        composeRule.setContent { OspThemeContent { RemovePaymentMethodBottomSheet(method, { results += it }, viewModel) } }
        composeRule.onNodeWithTag("remove_payment_method_bottom_sheet_remove_button").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("w-1"), removed)
        assertEquals(listOf(RemovePaymentMethodEvent.Success), results)
    }
}
