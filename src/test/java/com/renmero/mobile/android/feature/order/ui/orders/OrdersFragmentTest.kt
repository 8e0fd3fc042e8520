package com.renmero.mobile.android.feature.order.ui.orders

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.order.PastOrdersData
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.AlternatePronunciationString_Factory_Impl
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryFetcher
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryLoader
import com.renmero.mobile.android.feature.order.ui.mapper.OrderListMapper
import com.renmero.mobile.android.feature.order.ui.mapper.OrderTrackingStatusMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository
import com.renmero.mobile.android.lib.order.history.domain.mapper.OrderStatusMapper
import com.renmero.mobile.android.lib.order.history.domain.model.Order
import com.renmero.mobile.android.lib.order.history.domain.model.OrderEditState
import com.renmero.mobile.android.lib.order.tracking.domain.OrderTrackingAvailability
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTextFormatter
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingUpdateMapper
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The orders page: an upcoming order's card opens that order's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class OrdersFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUpcomingOrdersCardOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val start = ZonedDateTime.of(2030, 5, 4, 10, 0, 0, 0, ZoneId.of("Europe/London"))
        val order = Order(
            "1234", OrderStatus.FUTURE, "Booked", false, OrderEditState.NOT_EDITABLE, false, null, false,
            Order.Delivery(null, Order.Delivery.Slot(start, start.plusHours(1), start.minusDays(1), null), null, null, null),
            Money.of(CurrencyUnit.GBP, 42.0), null, null, null, DeliveryTracking.NONE,
        )
        val repository = fake<OrderHistoryRepository> { name, _ ->
            when (name) {
                "cancelOrder" -> Result.Success(listOf(order))
                "editOrder", "scratchOrder" -> PastOrdersData()
                else -> null
            }
        }
        val flags = IsFeatureEnabledUseCase { false }
        val formatter = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(),
            fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
            AlternatePronunciationString_Factory_Impl(),
        )
        val routes = mutableListOf<Navigator.Route>()
        app.injectors = listOf(OrdersFragmentInjector::class.java)
        app.viewModels = mapOf(
            OrdersViewModel::class.java to { handle ->
                OrdersViewModel(
                    handle, flags, app.resources, OrderHistoryFetcher(repository), OrderHistoryLoader(repository),
                    object : LoginUseCase {
                        override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
                        override val currentAuthState = LoginUseCase.AuthState.Authenticated
                        override suspend fun login(code: String, state: String) = kotlin.Result.success(Unit)
                        override suspend fun login(
                            silent: Boolean, retry: Boolean, fromCache: Boolean,
                            onToken: (suspend (code: String) -> Unit)?, onAuthenticated: (() -> Unit)?,
                        ) {}
                        override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
                        override suspend fun awaitLoginResult() = kotlin.Result.success(Unit)
                    },
                    AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
                    EventIdProvider { java.util.UUID.randomUUID() },
                    OrderListMapper(
                        app.resources, flags, fake { _, _ -> "£42.00" }, formatter, fake { _, _ -> PrefixedCharSequence("Sat 4 May, 10:00 to 11:00", "Saturday 4 May, 10am to 11am") }, OrderTrackingStatusMapper(TrackingUpdateMapper(), TrackingTextFormatter(app.resources, formatter)),
                        OrderTrackingConfigFactory(flags), OrderTrackingAvailability(flags), DeliveryTimeDisplayResolver(), ErrorMessageMapper(app), fake(),
                    ),
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L }, fake(), OrderStatusMapper(), FakePageViewTracker(),
                    object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } }, fake(),
                )
            },
        )
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OrdersFragment()).commitNow()

        composeRule.waitForIdle()
        composeRule.onNodeWithTag("orders_screen_order_card_1234").performClick()
        composeRule.waitForIdle()

        assertEquals("1234", (routes.single() as OrderDetailsParams).orderRef)
    }
}
