package com.renmero.mobile.android.feature.checkout.ui.loyalty

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.model.loyalty.CartLoyaltyApi
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyViewModel
import com.renmero.mobile.android.feature.checkout.usecase.ClearLoyaltyUseCase
import com.renmero.mobile.android.feature.checkout.usecase.LoadLoyaltyUseCase
import com.renmero.mobile.android.feature.loyalty.performancemonitoring.LoyaltyDiscountReporter
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The redeem-loyalty sheet shows the loyalty balance title; closing it reports "no loyalty" (false) to its caller and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RedeemLoyaltyDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun closingReportsNoLoyaltyAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val api = fake<CartLoyaltyApi> { Result.Failure(IOException("offline")) }
        val repository = LoyaltyRepository(api, fake<LoyaltyConverter> { null }, fake<CheckoutRepository> { null })
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        app.injectors = listOf(RedeemLoyaltyInjector::class.java)
        app.viewModels = mapOf(
            RedeemLoyaltyViewModel::class.java to { handle ->
                RedeemLoyaltyViewModel(
                    handle, ErrorMessageProvider(app.resources), fake<LoyaltyStringFormatter> { null }, app.resources,
                    LoadLoyaltyUseCase(fake<RunBasketActionUseCase> { null }, fake<BasketErrorHandler> { null }, repository, flags),
                    ClearLoyaltyUseCase(repository), fake<PageViewTracker> { null }, flags, fake<EventIdProvider> { null },
                    LoyaltyDiscountReporter(fake<Tracing> { null }), fake<BasketSnapshotProvider> { null },
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("ShowLoyaltyRedeemDialogRequest", activity) { _, bundle -> result = bundle }
        val fragment = RedeemLoyaltyDialogFragment.newInstance("order-1")

        fragment.show(activity.supportFragmentManager, "redeem_loyalty")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithText(app.getString(ResourceIds.loyaltyBalance)).assertExists()
        composeRule.onNodeWithContentDescription(app.getString(ResourceIds.closeDescription)).performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, result?.getBoolean("ShowLoyaltyRedeemDialogResult", true))
        assertTrue(fragment.isRemoving || fragment.dialog == null)
    }
}
