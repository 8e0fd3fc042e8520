package com.renmero.mobile.android.feature.slotbookingcalendar.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.applandeo.materialcalendarview.CalendarView
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.slot.di.SlotModule
import com.renmero.mobile.android.feature.slotbookingcalendar.R
import com.renmero.mobile.android.feature.slotbookingcalendar.navigation.SlotBookingCalendarNavigator
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.mapper.SlotBookingCalendarDaysMapper
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarParams
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarRoute
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import java.util.Date
import java.util.Locale
import javax.inject.Provider
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The slot booking calendar, opened through its navigator from a caller's launcher for an address of the stand-in:
 * it shows the stand-in's slot days and hands a picked day back to the caller; a day whose slots are all taken keeps
 * it open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SlotBookingCalendarActivityTest {

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val server = LocalServer().start()
    private val results = mutableListOf<ActivityResult>()
    private lateinit var host: ComponentActivity
    private lateinit var days: List<LocalDate>

    @Before
    fun setUp() {
        // the stand-in's three slot days; the second has no place left
        days = server.state.slots.map { it.start.toLocalDate() }.distinct().map { LocalDate(it.year, it.monthValue, it.dayOfMonth) }
        server.state.slots.filter { it.id.startsWith("s-2-") }.forEach { it.capacity = 0 }
        val api = SlotModule.factory.createSlotService(standInRetrofit(server))
        app.injectors = listOf(SlotBookingCalendarActivity_GeneratedInjector::class.java)
        app.inject = {
            val activity = it as SlotBookingCalendarActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(activity, stub())
            SlotBookingCalendarActivity_MembersInjector.injectViewModelFactory(activity, SlotBookingCalendarViewModel_Factory_Impl().apply {
                delegateFactory = SlotBookingCalendarViewModel_Factory().apply {
                    slotApiProvider = Provider { api }
                    pageViewEventReporterHelperProvider = Provider { stub() }
                    daysMapperProvider = Provider { SlotBookingCalendarDaysMapper() }
                }
            })
        }
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the calendar as a caller does (its route through the app's navigator) and waits for the days. */
    private fun openCalendar(): Pair<Intent, SlotBookingCalendarActivity> {
        val launcher = host.activityResultRegistry.register("calendar", ActivityResultContracts.StartActivityForResult()) { results += it }
        val address = DeliveryAddress("a-1", "1 Sample Street, Sampletown", "Home", deliveryId = "a-1")
        ShoppingNavigator(mapOf(SlotBookingCalendarRoute::class.java to SlotBookingCalendarNavigator()))
            .navigate(SlotBookingCalendarParams(host, address, "DELIVERY", launcher))
        val started = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(SlotBookingCalendarActivity::class.java, started).setup().get()
        val calendar = activity.findViewById<CalendarView>(R.id.calendar)
        val until = System.currentTimeMillis() + 15_000
        while (calendar.visibility != View.VISIBLE && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return started to activity
    }

    /** Taps [day] in the calendar's month grid. */
    private fun tap(activity: SlotBookingCalendarActivity, day: LocalDate) {
        val grids = generateSequence(listOf<View>(activity.findViewById(R.id.calendar))) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<AdapterView<*>>()
        val (grid, position) = grids.firstNotNullOf { grid ->
            (0 until grid.count).firstOrNull { LocalDate.fromDateFields(grid.getItemAtPosition(it) as Date) == day }?.let { grid to it }
        }
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.getItemIdAtPosition(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheStandInsDaysAndHandsThePickedDayBack() {
        val (started, activity) = openCalendar()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.calendar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingSpinner).visibility)
        // the calendar opens on the month of the first day with a place left
        assertEquals(days[0].withDayOfMonth(1), LocalDate.fromCalendarFields(activity.findViewById<CalendarView>(R.id.calendar).currentPageDate))

        tap(activity, days[2])

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(53, result.resultCode)
        shadowOf(host).receiveResult(started, result.resultCode, result.resultIntent)
        assertEquals(days[2], results.single().data!!.getSerializableExtra("selected_day_key"))
    }

    @Test
    fun aDayWithoutAPlaceLeftKeepsTheCalendarOpen() {
        val (_, activity) = openCalendar()

        tap(activity, days[1])

        assertFalse(activity.isFinishing)
        assertEquals(0, shadowOf(activity).resultCode)
    }
}
