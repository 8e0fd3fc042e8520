package com.renmero.mobile.android.feature.carriers.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.ContextValueProvider
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SlotDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SupportedPropositionMapper
import com.renmero.mobile.android.feature.address.delivery.domain.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.NearbyDeliveryAddressUseCase
import com.renmero.mobile.android.feature.addresslist.AddressSelectViewModelDelegate
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetAvailabilitySlotsUseCaseImpl
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetCouriersAvailabilitySlotsUseCase
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetLowestPricesForCouriersUseCase
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSlotGroupingTypeUseCase
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotImpressionsViewModelDelegate
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotsGridViewModelDelegate
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeOfDayLabelMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierLayoutPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierSelectorPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodLayoutPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodSelectorPresentationMapper
import com.renmero.mobile.android.feature.delivery.data.DeliveryChannelRepository
import com.renmero.mobile.android.feature.delivery.repository.DeliveryRepository
import com.renmero.mobile.android.feature.delivery.usecase.DeliveryChannelUseCase
import com.renmero.mobile.android.feature.slot.LocationServiceDelegate
import com.renmero.mobile.android.feature.slot.data.SlotApi3
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDeliveryChannelMapper
import com.renmero.mobile.android.feature.slot.domain.GetSlotsDisplayVariantUseCaseImpl
import com.renmero.mobile.android.feature.slot.ui.mapper.StandardSlotsPresentationMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SectionsToTimeRowsMapperImpl
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotsToSectionsMapperImpl
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressCountFormatter
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams
import com.renmero.mobile.android.lib.address.util.LocationPermissionRequester
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.order.analytics.OrderItemsAnalyticsMapper
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarParams
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The carrier book-slot screen, started as its intent carries it (the shipping group extra) over the server stand-in,
 * with its delivery methods as the selector: the basket's store is pre-selected and its slot grid shows the stand-in's
 * slots; selecting a slot books nothing on this screen (its grid leaves slot selection to no one), and the grid's date
 * pick opens the slot calendar for the store. The screen is tall, so that the grid's three sections (morning,
 * afternoon, evening) are all laid out.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = HiltStandInApp::class, qualifiers = "h1200dp")
class CarrierBookSlotActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val server = LocalServer().start()
    private val routes = mutableListOf<Navigator.Route>()

    @After
    fun tearDown() = server.stop()

    private val retrofit = standInRetrofit(server)
    private val main = AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Main, Dispatchers.Main)
    private val flags = IsFeatureEnabledUseCase { requested -> FeatureFlag.COURIER_SELECTION_GROUPING_BY_METHODS in requested }
    private val config = stub<ConfigModel> { name ->
        when (name) {
            "getDefaultMapLocation" -> MapPosition(null, null)
            "getMapZoomLevel" -> 10.0
            else -> null
        }
    }

    /** The grid's mapper as its module builds it: three days a page, sections parting at 12:00 and 17:00. */
    private val time = SystemTimeProvider(app)
    private val standardSlots = StandardSlotsPresentationMapperImpl(
        3,
        SlotsToSectionsMapperImpl(org.joda.time.LocalTime(12, 0), org.joda.time.LocalTime(17, 0)),
        SectionsToTimeRowsMapperImpl(
            TimeOfDayLabelMapper(app.resources),
            DateTimeFormatter2({ Locale.UK }, DateAndTimePresentationFormatResources(app.resources, time), time, object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            }),
        ),
        time,
    )

    private fun carrierViewModel(shippingGroupData: ShippingGroupData?, columns: Int): CarrierBookSlotViewModel {
        val res = app.resources
        val subscription = object : SubscriptionView {
            override suspend fun loadState() = kotlin.Result.failure<com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass>(IllegalStateException("no pass"))
            override fun dismiss() = Unit
            override suspend fun refresh(): Boolean = false
        }
        val locations = NearbyDeliveryAddressUseCase(
            DeliveryAddressRepository(
                DeliveryDestinationRepository(retrofit.create(DeliveryApi::class.java), SupportedPropositionMapper(res), SlotDtoMapper(null), AddressDtoMapper()),
            ),
        )
        // the basket's delivery destination is the first store
        val basketStore = object : GetBasketDDIDUseCase {
            override suspend fun invoke() = Result.Success(DeliveryReference("store-1"))
        }
        return CarrierBookSlotViewModel(
            shippingGroupData, columns,
            AddressSelectViewModelDelegate(locations, basketStore, DeliveryAddressMapper(), stub(), stub(), config, main),
            CarrierSelectorPresentationMapper(res, MoneyPresentationFormatter(LocaleProvider { Locale.UK }, res, app)), MethodSelectorPresentationMapper(res),
            CarrierLayoutPresentationMapper(), MethodLayoutPresentationMapper(), stub(),
            DeliveryChannelUseCase(
                DeliveryRepository(DeliveryChannelRepository(retrofit.create(com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi::class.java), SlotDeliveryChannelMapper())),
                subscription, main,
            ),
            GetCouriersAvailabilitySlotsUseCase(GetAvailabilitySlotsUseCaseImpl(retrofit.create(SlotApi3::class.java))),
            flags, GetLowestPricesForCouriersUseCase(), stub(), stub(), stub(), OrderItemsAnalyticsMapper(), main,
            GetSlotGroupingTypeUseCase(flags),
        )
    }

    private fun gridViewModel() = GridSlotViewModel(
        SlotsGridViewModelDelegate(standardSlots, stub<Config> { name -> if (name == "numberOfDeliverySlotDays") 3 else null }),
        SlotImpressionsViewModelDelegate(stub()),
        GetSlotsDisplayVariantUseCaseImpl(flags),
        stub(), stub(), stub(), stub(), stub(),
    )

    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheStandInsSlotsForTheBasketsStoreAndItsDatePickOpensTheSlotCalendar() {
        app.injectors = listOf(CarrierBookSlotActivity_GeneratedInjector::class.java)
        app.inject = {
            val activity = it as CarrierBookSlotActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(activity, stub<ToolbarWithActionBinder>())
            CarrierBookSlotActivity_MembersInjector.injectNavigator(activity, object : Navigator {
                override fun navigate(route: Navigator.Route) { routes += route }
            })
            CarrierBookSlotActivity_MembersInjector.injectLocationServiceDelegate(
                activity, LocationServiceDelegate(activity, stub<LocationPermissionRequester> { name -> if (name == "getLocationFlow") MutableStateFlow(EventState(null)) else null }),
            )
            CarrierBookSlotActivity_MembersInjector.injectGridCalculator(activity, GridCalculator(activity, fake<ContextValueProvider> { _, _ -> 3 }))
            CarrierBookSlotActivity_MembersInjector.injectNotificationPopup(activity, stub())
            CarrierBookSlotActivity_MembersInjector.injectViewModelFactory(activity, object : CarrierBookSlotViewModel.Factory {
                override fun create(shippingGroupData: ShippingGroupData?, carriersColumnsCount: Int) = carrierViewModel(shippingGroupData, carriersColumnsCount)
            })
        }
        app.viewModels = mapOf(
            GridSlotViewModel::class.java to { _ -> gridViewModel() },
            DeliveryAddressSelectViewModel::class.java to { _ -> DeliveryAddressSelectViewModel(config, stub(), stub()) },
            CollectionAddressSelectViewModel::class.java to { _ -> CollectionAddressSelectViewModel(CNCMapParams(), stub(), stub(), AddressCountFormatter(app.resources)) },
            SimpleSlotViewModel::class.java to { _ -> SimpleSlotViewModel(stub(), stub(), stub(), SlotModelMapper(stub()), app.resources) },
        )
        val intent = Intent(app, CarrierBookSlotActivity::class.java).putExtra("extraShippingGroup", null as ShippingGroupData?)
        Robolectric.buildActivity(CarrierBookSlotActivity::class.java, intent).setup()

        // the stand-in's slots from its first slot day: a section a time of day (09:00, 13:00 ...), a cell a day
        waitFor { composeRule.onAllNodesWithTag("slot-grid-cell-s-1-9").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithTag("slot-grid-cell-s-1-9").assertExists()
        composeRule.onNodeWithTag("slot-grid-cell-s-1-13").assertExists()
        composeRule.onNodeWithTag("slot-grid-cell-s-3-9").assertExists()
        composeRule.onNodeWithText("Sampletown Store, 10 High Street, Sampletown, AB1 3EF").assertExists()

        composeRule.onNodeWithTag("slot-grid-cell-s-1-13").performClick()
        composeRule.waitForIdle()
        assertNull(server.state.bookedSlotId)
        assertEquals(emptyList<Navigator.Route>(), routes)

        composeRule.onNodeWithText(app.getString(com.renmero.mobile.android.feature.slot.R.string.dateLabel)).performClick()
        waitFor { routes.isNotEmpty() }
        val calendar = routes.single() as SlotBookingCalendarParams
        assertEquals("store-1", calendar.address.deliveryId)
    }
}
