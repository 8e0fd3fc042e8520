/*
 * Builds the orders view model over real mappers, use cases and formatters, with one fake
 * repository behind both the history fetcher and the loader. Each test scripts that repository by
 * method name and counts its calls. Main and every app dispatcher are Unconfined, so the first
 * load completes during construction and each onAction or onResume finishes before it returns.
 * Assertions can therefore read state, actions and recorded page views straight away. Calls named
 * cancelOrder return the list results; editOrder and scratchOrder return PastOrdersData.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.app.Application
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.order.PastOrdersData
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryFetcher
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryLoader
import com.renmero.mobile.android.feature.order.ui.mapper.OrderListMapper
import com.renmero.mobile.android.feature.order.ui.mapper.OrderTrackingStatusMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository
import com.renmero.mobile.android.lib.order.history.domain.mapper.OrderStatusMapper
import com.renmero.mobile.android.lib.order.history.domain.model.Order
import com.renmero.mobile.android.lib.order.history.domain.model.OrderEditState
import com.renmero.mobile.android.lib.order.tracking.domain.OrderTrackingAvailability
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTextFormatter
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingUpdateMapper
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The orders page's view model: a failed upcoming-orders load shows the full-refresh error; a pull to refresh that
 * finds no orders at all clears it and reports the page view as the empty state. Past orders page: more of them show
 * the next page's loading, and only a reload (not the first load or a pull to refresh) fetches them from scratch.
 * An order under edit opens the basket; any other opens its details, and the list reloads on return.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {

    /**
     * An Unconfined main dispatcher lets viewModelScope work run at once on the test thread;
     * resetMain in tearDown undoes this for the next test.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Page ids sent through FakePageViewTracker, in the order they are sent.
     */
    private val pageViews = mutableListOf<PageId?>()

    /**
     * Each call builds a new view model; the repository fake is the only input that differs
     * between tests.
     */
    private fun viewModel(repository: OrderHistoryRepository): OrdersViewModel {
        val app = RuntimeEnvironment.getApplication()
        // Every feature flag reads off, here and in the mapper and tracking classes the flags are
        // passed to.
        val flags = IsFeatureEnabledUseCase { false }
        // A fixed UK locale and London zone. The fake TimeProvider answers only systemZone and
        // gives null for anything else.
        val formatter = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(),
            fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        // Money is shown as its plain amount and a slot as its standard option's time window. Both
        // fakes cast their first argument, so an argument of another type would throw
        // ClassCastException.
        return OrdersViewModel(
            SavedStateHandle(), flags, app.resources, OrderHistoryFetcher(repository), OrderHistoryLoader(repository),
            object : LoginUseCase {
                // A fixed Authenticated state whose flow never emits, so the user stays signed in
                // for the whole test.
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
                app.resources, flags,
                fake<MoneyFormatter> { _, args -> (args!![0] as Money).amount.toPlainString() }, formatter,
                fake<SlotTimeFormatter> { _, args -> PrefixedCharSequence("", ((args!![0] as SlotDateTimeOption.Standard).timeWindow).toString()) },
                OrderTrackingStatusMapper(TrackingUpdateMapper(), TrackingTextFormatter(app.resources, formatter)), OrderTrackingConfigFactory(flags),
                OrderTrackingAvailability(flags), DeliveryTimeDisplayResolver(), ErrorMessageMapper(app), fake(),
            ),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            fake<ContentBlockTracker>(),
            OrderStatusMapper(),
            FakePageViewTracker { pageViews.add(it.pageId) },
            fake<Navigator>(),
            fake<DeepLinkLauncher>(),
        )
    }

    @Test
    fun aFailedLoadShowsTheErrorAndAnEmptyRefreshReportsTheEmptyState() {
        // Results for successive cancelOrder calls: first a failure, then an empty success.
        // removeFirst throws NoSuchElementException if a third call comes.
        val upcoming = ArrayDeque<Any>(listOf(Result.Failure(IOException("down")), Result.Success(emptyList<Any>())))
        val viewModel = viewModel(
            fake { name, _ ->
                when (name) {
                    "cancelOrder" -> upcoming.removeFirst()
                    "editOrder", "scratchOrder" -> PastOrdersData()
                    else -> null
                }
            },
        )

        // The failed first load leaves exactly one block, the error; single throws if there are
        // none or more than one.
        val error = viewModel.state.value.ordersList.single() as OrdersScreenBlock.OrderErrorModel
        assertTrue(error.isFullRefreshRequired)

        // The refresh uses the queued empty success, which replaces the error block with an empty
        // list.
        viewModel.onAction(OrderEvent.PullToRefresh)
        // Sent after the refresh, so the page id reflects no orders at all: an empty upcoming list
        // and empty past data.
        viewModel.sendPageView()

        assertEquals(emptyList<Any>(), viewModel.state.value.ordersList)
        assertEquals(listOf(PageId.ORDERS_EMPTY_STATE_SEARCH_TERMS), pageViews)
    }

    @Test
    fun morePastOrdersShowTheNextPageLoadingAndOnlyAReloadFetchesThemFromScratch() {
        // Names of the past-order calls, in the order they happen.
        val fetches = mutableListOf<String>()
        val viewModel = viewModel(
            fake { name, _ ->
                when (name) {
                    "cancelOrder" -> Result.Success(emptyList<Any>())
                    "editOrder", "scratchOrder" -> PastOrdersData(hasMorePastOrders = true).also { fetches += name }
                    else -> null
                }
            },
        )
        // hasMorePastOrders on the first load is enough to show the next page's loading.
        assertTrue(viewModel.state.value.shouldShowNextListLoading)

        viewModel.onAction(OrderEvent.Reload)
        viewModel.onAction(OrderEvent.PullToRefresh)

        // The first editOrder comes from construction, scratchOrder from Reload, and the last
        // editOrder from PullToRefresh.
        assertEquals(listOf("editOrder", "scratchOrder", "editOrder"), fetches)
    }

    @Test
    fun anOrderUnderEditOpensTheBasketAndAnyOtherItsDetailsWithAReloadOnReturn() {
        // A fixed slot in the formatter's zone: it starts at 10:00, ends an hour later, and has a
        // third time one day before the start.
        val start = ZonedDateTime.of(2030, 5, 4, 10, 0, 0, 0, ZoneId.of("Europe/London"))
        // Both orders are FUTURE and identical except for id and edit state, so only the edit
        // state decides what a tap does.
        fun order(id: String, edit: OrderEditState) = Order(
            id, OrderStatus.FUTURE, "Booked", false, edit, false, null, false,
            Order.Delivery(null, Order.Delivery.Slot(start, start.plusHours(1), start.minusDays(1), null), null, null, null),
            Money.of(CurrencyUnit.GBP, 42.0), null, null, null, DeliveryTracking.NONE,
        )
        // Counts cancelOrder calls, one for each load of the list.
        var loads = 0
        val viewModel = viewModel(
            fake { name, _ ->
                when (name) {
                    "cancelOrder" -> Result.Success(listOf(order("1234", OrderEditState.UNDER_EDIT), order("5678", OrderEditState.NOT_EDITABLE))).also { loads++ }
                    "editOrder", "scratchOrder" -> PastOrdersData()
                    else -> null
                }
            },
        )

        viewModel.onAction(OrderEvent.OrderAction("1234"))
        assertEquals(OrdersEvent.ShowBasket, (viewModel.actions.value as EventState<*>).getContentIfNotHandled())
        // Returning from the basket does not reload; loads stays at the one from construction.
        viewModel.onResume()
        assertEquals(1, loads)

        viewModel.onAction(OrderEvent.OrderAction("5678"))
        // Tapping the other order emits OrderDetail, carrying its id as orderRef.
        assertEquals("5678", ((viewModel.actions.value as EventState<*>).getContentIfNotHandled() as OrdersEvent.OrderDetail).orderRef)
        // Returning from details reloads the list, so loads reaches 2.
        viewModel.onResume()
        assertEquals(2, loads)
    }
}
