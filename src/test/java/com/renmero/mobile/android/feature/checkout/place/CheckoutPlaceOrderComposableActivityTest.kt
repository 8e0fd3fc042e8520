package com.renmero.mobile.android.feature.checkout.place

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderActivityFieldInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderViewModel
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.BasketUnderThresholdException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Placing an order: a time restriction or a missed minimum spend closes the screen with its own result code for the summary
 * (a refused order's message and an undeliverable slot: CheckoutJobTest and CheckoutSummaryJobTest, from the app's start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CheckoutPlaceOrderComposableActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val resources = app.resources

    /** Places an order that the checkout call answers with failure, and waits until the screen closes. */
    private fun closedAfter(failure: Throwable): CheckoutPlaceOrderComposableActivity {
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val checkout = fake<CheckoutApi> { name -> if (name == "submitCheckout") Result.Failure(failure) else null }
        app.injectors = listOf(CheckoutPlaceOrderInjector::class.java)
        app.inject = {
            val activity = it as CheckoutPlaceOrderComposableActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(activity, fake<ToolbarWithActionBinder>())
            PlaceOrderActivityFieldInjector.injectNavigator(activity, fake<Navigator>())
            PlaceOrderActivityFieldInjector.injectPaymentUi(activity, fake<PaymentProviderView>())
            PlaceOrderActivityFieldInjector.injectUiHelper(activity, StringToUriMapper())
        }
        app.viewModels = mapOf(
            PlaceOrderViewModel::class.java to { handle: SavedStateHandle ->
                PlaceOrderViewModel(
                    handle, resources,
                    PlaceOrderAnalytics(
                        fake<EventIdProvider>(), fake<PageViewTracker>(), fake(), fake(), flags, fake(), fake(),
                        CoroutineScope(Job()).let { scope -> AppCoroutinesScope(scope, scope, scope) }, fake(),
                    ),
                    PlaceOrderUseCase(PlaceCheckoutRepository(checkoutDtoMapper(app), checkout, fake<CheckoutRepository>()), flags),
                    FetchAdjustmentsUseCase(fake(), flags), SubmitAdjustmentsUseCase(fake(), flags),
                    fake<PerformanceTracer>(), flags, PaymentProcessedMetricsHelper(fake<Tracing>()), fake<PerformanceErrorDescriber>(),
                    ErrorMessageMapper(resources, ErrorMessageProvider(resources)), fake<ObserveAppearanceSettingsUseCase>(),
                )
            },
        )
        val intent = Intent(app, CheckoutPlaceOrderComposableActivity::class.java)
            .putExtra("selectedPaymentMethod", WalletDetails.Cash).putExtra("checkoutGroupType", "ALCOHOL")

        val activity = Robolectric.buildActivity(CheckoutPlaceOrderComposableActivity::class.java, intent).setup().get()
        composeRule.waitUntil(5_000) { activity.isFinishing }
        return activity
    }

    private val response = Response.error<Any>(400, "".toResponseBody())
    private val converter = KotlinxResponseConverterFactory(Json)

    @Test
    fun aTimeRestrictionAndAMissedMinimumSpendCloseWithTheirOwnResults() {
        assertEquals(68, shadowOf(closedAfter(TimeRestrictionException.CartTimeRestrictionException(response, converter, null))).resultCode)
        val minSpend = shadowOf(closedAfter(BasketUnderThresholdException(response, converter, null)))
        assertEquals(73, minSpend.resultCode)
        assertEquals("ALCOHOL", minSpend.resultIntent.getStringExtra("CHECKOUT_GROUP_TYPE_WHERE_MIN_SPEND_NOT_REACHED_RESULT"))
    }
}
