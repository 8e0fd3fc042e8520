package com.renmero.mobile.android.feature.slotpicking.ui

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.AlternatePronunciationString_Factory_Impl
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.util.time.TimeProvider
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
import com.renmero.mobile.android.feature.slot.di.SlotModule
import com.renmero.mobile.android.feature.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.feature.slot.domain.clearBasketRecordingTo
import com.renmero.mobile.android.feature.slot.domain.propositionsRecordingTo
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.feature.slotpicking.navigation.SlotPickerLauncher
import com.renmero.mobile.android.feature.slotpicking.navigation.SlotPickerNavigator
import com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel.SlotHolder
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotPickerDaysMapper
import com.renmero.mobile.android.injection.LocaleDependentModule
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.lib.home.navigation.HomeNavigationEntry
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerParams
import com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerRoute
import com.renmero.mobile.android.lib.subscription.ui.DeliverPassBannerClickListener
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.util.boundHolders
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The slot picker, opened through its navigator for an address of the stand-in, two days a page: it lists the
 * stand-in's slots of the first two days, and picking one books it on the stand-in, reports it and opens home with it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = HiltStandInApp::class)
class SlotPickerActivityTest {

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val server = LocalServer().start()
    private val routes = mutableListOf<Navigator.Route>()
    private val reported = mutableListOf<String>()

    @After
    fun tearDown() = server.stop()

    private fun viewModelFactory(): SlotPickerViewModel.Factory {
        val retrofit = standInRetrofit(server)
        val unconfined = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val slots = SlotRepositoryImpl(
            unconfined,
            retrofit.create(SlotApi::class.java),
            BookSlotResponseMapper(
                BookedSlotMapper(CollectionWindowMapper(), TimeRangeMapper(), DeliveryAddressMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper()),
                OrderChangesMapper { _, _ -> error("the stand-in reports no unavailable items") },
                VoucherMapper(),
            ),
            SlotDomainMapper(DeliveryAddressMapper(), TimeRangeMapper(), ResultMapper()),
            ChannelsMapper(SlotDeliveryChannelMapper()),
            SlotDetailsMapper(),
            SlotRequestMapper(),
            SlotConfigurationCache(fake<TimeProvider>()),
        )
        val bookSlot = BookSlotUseCase(slots, clearBasketRecordingTo(mutableListOf()), propositionsRecordingTo(mutableListOf()))
        val reporter = fake<SlotReporter> { name, _ -> reported += name; null }
        return object : SlotPickerViewModel.Factory {
            override fun create(deliveryAddress: DeliveryAddress, deliveryMethod: DeliveryMethod, shippingGroup: ShippingGroupData?, columnCount: Int) =
                SlotPickerViewModel(
                    SlotModule.factory.createSlotService(retrofit), SlotPickerDaysMapper(), bookSlot, reporter, stub(), stub { false },
                    SlotBookingErrorMapper(app.resources), deliveryAddress, deliveryMethod, shippingGroup, columnCount,
                )
        }
    }

    @Test
    fun listsTheStandInsSlotsAndBooksThePickedOne() {
        val time = SystemTimeProvider(app)
        val dates = LocaleDependentModule.provideDateAndTimePresentationFormatter(
            { Locale.UK }, DateAndTimePresentationFormatResources(app.resources, time), time, AlternatePronunciationString_Factory_Impl(),
        )
        val factory = viewModelFactory()
        app.injectors = listOf(SlotPickerActivity_GeneratedInjector::class.java)
        app.inject = {
            val activity = it as SlotPickerActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(activity, stub())
            SlotPickerActivity_MembersInjector.injectViewModelFactory(activity, factory)
            SlotPickerActivity_MembersInjector.injectSlotPickerController(
                activity, SlotPickerController(dates, MoneyPresentationFormatter({ Locale.UK }, app.resources, app), app.resources),
            )
            SlotPickerActivity_MembersInjector.injectConfig(activity, stub<Config> { name -> if (name == "numberOfDeliverySlotDays") 2 else null })
            SlotPickerActivity_MembersInjector.injectShoppingNavigator(activity, ShoppingNavigator(mapOf(HomeNavigationEntry::class.java to
                fake<Navigator> { _, args -> routes += args!![0] as Navigator.Route; null })))
            SlotPickerActivity_MembersInjector.injectOldShoppingNavigator(activity, OldShoppingNavigator(emptySet()))
            SlotPickerActivity_MembersInjector.injectDeliveryPassBannerClickListener(activity, DeliverPassBannerClickListener(fake()))
            SlotPickerActivity_MembersInjector.injectDateAndTimePresentationFormatter(activity, dates)
        }
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val address = DeliveryAddress("a-1", "1 Sample Street, Sampletown", "Home", deliveryId = "a-1")

        ShoppingNavigator(mapOf(SlotPickerRoute::class.java to SlotPickerNavigator(SlotPickerLauncher())))
            .navigate(SlotPickerParams(host, address, DeliveryMethod.HOME_DELIVERY, PageId.HOME_DELIVERY_SLOTBOOKING))
        val activity = Robolectric.buildActivity(SlotPickerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val recycler = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.renmero.mobile.android.feature.slotpicking.R.id.epoxyRecycler)
        fun shown() = recycler.boundHolders().filterIsInstance<SlotHolder>()
        waitFor { shown().isNotEmpty() }

        // the first two of the stand-in's three days, three slots each
        val firstDays = server.state.slots.map { it.start.toLocalDate() }.distinct().take(2)
        assertEquals(server.state.slots.filter { it.start.toLocalDate() in firstDays }.map { it.id }, shown().map { it.slot.slotReference.value })

        val picked = shown()[1]
        picked.textView.performClick()
        waitFor { routes.isNotEmpty() }

        assertEquals(picked.slot.slotReference.value, server.state.bookedSlotId)
        assertEquals(listOf("reportBookedSlot"), reported)
        assertEquals(picked.slot.slotReference.value, (routes.single() as HomeNavigation.FromActivity).bookedSlot!!.slotId)
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
