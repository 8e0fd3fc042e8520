package com.renmero.mobile.android.feature.slotpicking

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.SlotBookingCalendarActivity
import com.renmero.mobile.android.feature.slotpicking.ui.SlotPickerActivity
import com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel.SlotHolder
import com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import java.util.Date
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.renmero.mobile.android.feature.slotbookingcalendar.R as CalendarR

/**
 * Slot booking as the app opens it (the slot picker's route through the main screen's navigator, for the stand-in
 * customer's address), a day a page: the picker lists the stand-in's first day of slots; a day picked in its calendar shows that day's slots;
 * a slot picked among them is booked on the stand-in, and the app goes back home with it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class SlotBookingJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aSlotOfTheDayPickedInTheCalendarIsBookedAndTheAppGoesHomeWithIt() {
        // A day a page.
        app.server.state.config["NumberOfDeliverySlotDays"] = "1"
        val main = app.start()
        val address = DeliveryAddress("a-1", "1 Sample Street, Sampletown", "Home", deliveryId = "a-1")
        main.navigator.navigate(SlotPickerParams(main, address, DeliveryMethod.HOME_DELIVERY, PageId.HOME_DELIVERY_SLOTBOOKING))
        val picker = app.open(started(SlotPickerActivity::class.java.name)) as SlotPickerActivity
        val recycler = picker.findViewById<RecyclerView>(R.id.epoxyRecycler)!!
        fun shown() = (0 until recycler.childCount).mapNotNull { (recycler.getChildViewHolder(recycler.getChildAt(it)) as EpoxyViewHolder).holder as? SlotHolder }
            .map { it.slot.slotReference.value to it }
        app.await("the stand-in's slots") { shown().takeIf { it.isNotEmpty() } }
        assertEquals(app.server.state.slots.first().id, shown().first().first)

        // The calendar, and the stand-in's last slot day picked there.
        picker.cell(picker.getString(R.string.slot_booking_calendar_title)).performClick()
        val request = app.await("the calendar to be asked for") { shadowOf(picker).nextStartedActivityForResult }
        val calendar = app.open(request.intent) as SlotBookingCalendarActivity
        app.await("the calendar's days") { calendar.findViewById<View>(CalendarR.id.calendar)!!.takeIf { it.visibility == View.VISIBLE } }
        val last = app.server.state.slots.last().start.toLocalDate().let { LocalDate(it.year, it.monthValue, it.dayOfMonth) }
        calendar.tapDay(last)
        app.await("the day handed back") { calendar.isFinishing.takeIf { it } }
        shadowOf(picker).receiveResult(request.intent, shadowOf(calendar).resultCode, shadowOf(calendar).resultIntent)
        val dayIds = app.server.state.slots.filter { it.start.toLocalDate().dayOfMonth == last.dayOfMonth }.map { it.id }
        app.await("that day's slots") { shown().takeIf { it.firstOrNull()?.first == dayIds.first() } }

        val picked = shown().first { it.first == dayIds[1] }
        picked.second.textView.performClick()
        app.await("the booking on the stand-in") { app.server.state.bookedSlotId.takeIf { it == picked.first } }
        app.open(started(MainActivity::class.java.name))
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
    }

    /** The next activity the app started that is a [type] (the system's queue of starts). */
    private fun started(type: String): Intent = app.await("$type to be started") {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == type }
    }

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The picker's text cell that shows [text]. */
    private fun SlotPickerActivity.cell(text: String) =
        window.decorView.all().filterIsInstance<TextView>().first { it.text.toString() == text }

    /** Taps [day] in the calendar's month grid, as a finger picks it, once the grid shows it. */
    private fun SlotBookingCalendarActivity.tapDay(day: LocalDate) {
        val (grid, position) = app.await("the day in the calendar") {
            findViewById<View>(CalendarR.id.calendar)!!.all().filterIsInstance<AdapterView<*>>().firstNotNullOfOrNull { grid ->
                (0 until grid.count).firstOrNull { LocalDate.fromDateFields(grid.getItemAtPosition(it) as Date) == day }?.let { grid to it }
            }
        }
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.getItemIdAtPosition(position))
    }
}
