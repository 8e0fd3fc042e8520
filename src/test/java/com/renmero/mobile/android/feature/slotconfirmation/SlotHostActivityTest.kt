package com.renmero.mobile.android.feature.slotconfirmation

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.AnalyticsState
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper as SlotDtoInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.AlternatePronunciationString_Factory_Impl
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.TimeFormatter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.analytics.AnalyticsEventDispatcher
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import com.renmero.mobile.android.feature.common.orderchanges.OrderChangesFormatter
import com.renmero.mobile.android.feature.slot.analytics.SlotAnalyticsEvents
import com.renmero.mobile.android.feature.slot.data.SlotApi
import com.renmero.mobile.android.feature.slot.data.SlotConfigurationCache
import com.renmero.mobile.android.feature.slot.data.SlotRepositoryImpl
import com.renmero.mobile.android.feature.slot.data.dto.mapper.BookSlotResponseMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.BookedSlotMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.ChannelsMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.CollectionWindowMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDeliveryChannelMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDetailsMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDomainMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotRequestMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.VoucherMapper
import com.renmero.mobile.android.feature.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.feature.slot.domain.clearBasketRecordingTo
import com.renmero.mobile.android.feature.slot.domain.propositionsRecordingTo
import com.renmero.mobile.android.feature.slot.reporter.SlotReporterImpl
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationActionMapper
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationBannerMapper
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragment
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentFieldInjector
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentInjector
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationViewModel
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationViewStateMapper
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotInfoMapper
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotTimeMapper
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCase
import com.renmero.mobile.android.feature.slotconfirmation.navigation.SlotConfirmationNavigatorBridge
import com.renmero.mobile.android.feature.slotconfirmation.navigation.SlotConfirmationNavigatorImpl
import com.renmero.mobile.android.injection.LocaleDependentModule
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketUseCases
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper
import com.renmero.mobile.android.lib.slot.analytics.SelectSlotEvent
import com.renmero.mobile.android.lib.slot.analytics.SlotSource
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmNavigationDestination
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelperImpl
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The slot confirmation host, opened through the slot confirmation route as a booking screen opens it (with its result
 * launcher) for a slot booked on the server stand-in: its start destination shows the booked slot, and confirming
 * confirms the booking on the stand-in, reports it through the app's slot reporter to the analytics reporters and opens the
 * basket with the booked slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SlotHostActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val server = LocalServer().start()
    private val refreshed = mutableListOf<String>()
    private val sent = mutableListOf<EventHolder>()
    private val routes = mutableListOf<Navigator.Route>()

    private val unconfined = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val slots = SlotRepositoryImpl(
        unconfined,
        standInRetrofit(server).create(SlotApi::class.java),
        BookSlotResponseMapper(
            BookedSlotMapper(CollectionWindowMapper(), TimeRangeMapper(), DeliveryAddressMapper(), SlotGroupMapper(SlotMapper()), SlotDtoInfoMapper()),
            OrderChangesMapper { _, _ -> error("the stand-in reports no unavailable items") },
            VoucherMapper(),
        ),
        SlotDomainMapper(DeliveryAddressMapper(), TimeRangeMapper(), ResultMapper()),
        ChannelsMapper(SlotDeliveryChannelMapper()),
        SlotDetailsMapper(),
        SlotRequestMapper(),
        SlotConfigurationCache(fake<TimeProvider>()),
    )
    private val basket = clearBasketRecordingTo(refreshed) { "basket" }
    private val propositions = propositionsRecordingTo(refreshed) { "propositions" }
    // the app's analytics client with a consented session; its one reporter records what reaches it
    private val analytics = AnalyticsEventDispatcher(
        setOf(AnalyticsReporter { sent += it }), stub { AnalyticsState.SessionState("session-1") }, { fake<PageViewTracker>() }, { UUID.randomUUID() },
        CoroutineScope(Dispatchers.Unconfined).let { AppCoroutinesScope(it, it, it) },
    )

    @After
    fun tearDown() = server.stop()

    /** The screen's own view model over the app's slot confirmation pieces; the slot's times stand for its formatting. */
    private fun viewModel(handle: SavedStateHandle): SlotConfirmationViewModel {
        val res = app.resources
        val flags = IsFeatureEnabledUseCase { false }
        val time = SystemTimeProvider(app)
        val dates = LocaleDependentModule.provideDateAndTimePresentationFormatter(
            { Locale.UK }, DateAndTimePresentationFormatResources(res, time), time, AlternatePronunciationString_Factory_Impl(),
        )
        val slotTimes = fake<SlotTimeFormatter> { _, args ->
            val window = (args!![0] as SlotDateTimeOption.Standard).timeWindow
            "${window.startTime.toLocalTime()}-${window.endTime.toLocalTime()}".let { PrefixedCharSequence(it, it) }
        }
        val money = fake<MoneyFormatter> { _, args -> (args!![0] as Money).toString() }
        val formatter = OrderChangesFormatter(res, money, dates, slotTimes, fake())
        // the app's tracker builds an event for the page view on screen and hands it to the analytics client
        val tracker = object : PageViewTracker {
            var id: UUID? = null
            override fun createPageViewId(initialEvent: PageViewEvent) = UUID.randomUUID().also { id = it }
            override fun getCurrentPageViewId() = id
            override fun getLastPageViewId() = id
            override fun getEventFlow() = emptyFlow<PageViewIdRecord>()
            override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {
                id?.let { analytics.createEventId(tracker!!(it)) }
            }
        }
        // the app's slot reporter, on the page view helper over that tracker; no one is logged in, so there is no current basket
        val currentBasket = GetCurrentBasketUseCase(fake(), PreferenceStore(app, "slot-host-test"))
        val helper = PageViewEventReporterHelperImpl(currentBasket, fake(), BasketToPageAttributesEventMapper(flags), tracker)
        val reporter = SlotReporterImpl(analytics, helper, SlotAnalyticsEvents(TimeFormatter()), currentBasket)
        // the draft basket's factories each give a stand-in that does nothing
        val basketModes = BasketUseCases(fake(), fake(), fake(), fake(), fake(), fake(), fake { _, _ -> fake<FilterItemsUseCase>() },
            fake { _, _ -> fake<BasketItemUseCase>() }, fake { _, _ -> fake<BasketResetUseCase>() })
        return SlotConfirmationViewModel(
            ConfirmSlotUseCase(basket, slots, propositions), reporter, { _, _, _ -> }, fake(), { null }, tracker, SlotBookingErrorMapper(res), fake(), fake(), flags,
            SlotConfirmationViewStateMapper(
                SlotConfirmationBannerMapper(formatter, flags, res),
                SlotInfoMapper(res, formatter, SlotTimeMapper(PriceFormatter(res, money, fake())), flags),
                fake { _, _ -> false }, formatter, res,
            ),
            basketModes, fake(), fake { _, _ -> fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null } },
            SlotConfirmationActionMapper.Factory { SlotConfirmationActionMapper(it, flags) }, handle,
        )
    }

    @Test
    fun showsTheBookedSlotAndConfirmingOpensTheBasketWithIt() {
        // the stand-in books the slot; a booking that needs confirming carries its draft basket, which it does not answer
        val booked = BookSlotUseCase(slots, basket, propositions).execute(DeliveryReference("a-1"), SlotReference("s-2-13")).blockingGet()
            .copy(draftBasketId = "draft-1")
        refreshed.clear()
        app.injectors = listOf(SlotHostActivityInjector::class.java, SlotConfirmationFragmentInjector::class.java)
        app.viewModels = mapOf(SlotConfirmationViewModel::class.java to ::viewModel)
        app.inject = {
            when (it) {
                is SlotHostActivity -> SlotHostToolbarInjector.injectToolbar(it, stub())
                is SlotConfirmationFragment -> {
                    SlotConfirmationFragmentFieldInjector.injectNavigator(it, fake { _, args -> routes += args!![0] as Navigator.Route; null })
                    SlotConfirmationFragmentFieldInjector.injectPharmacyBadgeFormatter(it, fake())
                    SlotConfirmationFragmentFieldInjector.injectImageLoader(it, IngridModuleGridMapper())
                    SlotConfirmationFragmentFieldInjector.injectProductUi(it, fake())
                    SlotConfirmationFragmentFieldInjector.injectErrorHandler(it, DateTimeFormatter2(fake(), fake(), fake(), fake()))
                }
            }
        }
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("slotConfirmation", ActivityResultContracts.StartActivityForResult()) {}
        val address = DeliveryAddress("a-1", "1 Sample Street, Sampletown", "Home", deliveryId = "a-1")
        ShoppingNavigator(mapOf(SlotConfirmNavigationDestination::class.java to SlotConfirmationNavigatorBridge(SlotConfirmationNavigatorImpl())))
            .navigate(SlotConfirmationParams(host, booked, false, false, null, address, launcher))
        val started = shadowOf(host).nextStartedActivityForResult.intent
        Robolectric.buildActivity(SlotHostActivity::class.java, started).setup()
        composeRule.waitForIdle()

        val window = (booked.bookedSlot as BookedSlot.StandardSlot).timeWindow
        composeRule.onNodeWithText("${window.startTime.toLocalTime()}-${window.endTime.toLocalTime()}").assertExists()
        // the list composes the button once it is scrolled to, whatever the height of the slot above it
        composeRule.onNodeWithTag("SlotConfirmation_Content").performScrollToNode(hasTestTag("SlotConfirmation_Confirm"))
        composeRule.onNodeWithTag("SlotConfirmation_Confirm").performClick()
        val until = System.currentTimeMillis() + 15_000
        while (routes.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("a-1", server.state.deliveryDestinationId)
        assertEquals(listOf("basket", "propositions"), refreshed)
        // the booking is reported through the slot reporter: the booked slot and its action for the page on screen, then the
        // slot booked event, booked from home with no action (no current basket tells book from edit)
        val (bookedEvent, actionEvent, slotBooked) = sent.map { it.event }
        assertEquals(listOf("slotId" to booked.bookedSlot.slotId), (bookedEvent as PageEvent).attributes.take(1).map { it.key to it.value })
        assertEquals(bookedEvent.pageViewId, (actionEvent as SelectSlotEvent).pageViewId)
        assertEquals(window.startTime, actionEvent.startDateTime)
        assertEquals(null, actionEvent.slotActionType)
        slotBooked as SlotReporterImpl.SlotBookedEvent
        assertEquals(booked.bookedSlot.slotId to SlotSource.Home, slotBooked.slotBookingSessionId to slotBooked.pageId)
        assertEquals(null, slotBooked.actionType)
        assertEquals(3, sent.size)
        val basketRoute = routes.single() as BasketParams
        assertEquals(booked.bookedSlot.expiryTime, basketRoute.bookedSlotBasketNavigationParam!!.bookedSlotExpiryTime)
    }
}
