/*
 * Shows a calendar where the user picks a delivery slot day and returns that day to the caller.
 * onCreate reads the delivery address and optional shipping group key from the launching intent
 * and hands them to the view model factory. The view model's calendar information drives three
 * mutually exclusive views: loading spinner, error state or calendar. The data is reloaded on
 * every resume. A click on a day the view model accepts ends the activity with that day as the
 * result.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.toCalendar
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.slotbookingcalendar.R
import com.renmero.mobile.android.feature.slotbookingcalendar.databinding.ActivitySlotBookingCalendarBinding
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.model.SlotBookingCalendarDays
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.LocalDate

@AndroidEntryPoint
internal class SlotBookingCalendarActivity : Hilt_SlotBookingCalendarActivity(), PageViewEventProvider {

    @Inject
    lateinit var viewModelFactory: SlotBookingCalendarViewModel.Factory

    private lateinit var viewModel: SlotBookingCalendarViewModel

    private lateinit var binding: ActivitySlotBookingCalendarBinding

    private lateinit var calendarView: CalendarView

    /**
     * Re-reads the intent extra on every access and throws IllegalStateException when it is
     * missing, so an intent without an address crashes during onCreate.
     */
    private val deliveryAddress: DeliveryAddress
        get() = intent.getParcelableExtra<DeliveryAddress>("extra_address_key")
            ?: throw IllegalStateException("Extra DeliveryAddress shouldn't be null")

    /**
     * The binding must be inflated before setupCalendar, which takes the calendar from it.
     * setupViewModel must run here because onResume uses the view model right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlotBookingCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToolbar(
            this,
            getString(R.string.slot_booking_calendar_title),
            true
        )
        setupCalendar()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start as well as on every return to the screen, so each resume
        // triggers a fresh load.
        viewModel.loadCalendarInformation()
    }

    override fun createPageViewEvent(): PageViewEvent =
        PageViewEvent(
            PageId.SLOT_BOOKING_CALENDAR
        )

    private fun setupCalendar() {
        val calendarView = binding.content.calendar
        calendarView.apply {
            setCalendarDayLayout(R.layout.slot_booking_calendar_day)
            setOnDayClickListener(object : OnDayClickListener {
                override fun onDayClick(eventDay: EventDay) {
                    // Clicks on days the view model rejects are ignored and the screen stays open.
                    val day = LocalDate.fromCalendarFields(eventDay.calendar)
                    if (viewModel.isDaySelectable(day)) {
                        returnSelectedDay(day)
                    }
                }
            })
        }

        this.calendarView = calendarView
    }

    private fun setupViewModel() {
        // The value is read once here, so a missing extra fails at this point and the factory
        // lambda captures a plain value.
        val deliveryAddress = deliveryAddress
        // May be null; it is passed to the factory unchanged.
        val shippingGroupKey = intent.getStringExtra("extra_shipping_group_key")
        // ViewModelProvider keeps an existing instance across configuration changes, so the
        // factory lambda only runs when no stored view model exists.
        val viewModelProvider = ViewModelProvider(
            this,
            ViewModelFactory(Provider { viewModelFactory.create(deliveryAddress, shippingGroupKey) })
        )
        viewModel = viewModelProvider[SlotBookingCalendarViewModel::class.java]

        viewModel.calendarInformation.observe(this) {
            onCalendarInformationResourceUpdated(it)
        }
    }

    /**
     * On Success, updateAvailability runs first and may show the calendar. applyCalendarDays can
     * then replace it with the error state if the dates are unusable.
     */
    private fun onCalendarInformationResourceUpdated(resource: Resource<*>) =
        when (resource) {
            is Resource.Success<*> -> {
                val calendarDays = resource.data as SlotBookingCalendarDays
                updateAvailability(calendarDays.hasAvailableDays)
                applyCalendarDays(calendarDays)
            }
            is Resource.Error -> showError((resource.error as Number).toInt())
            is Resource.Loading -> showLoading()
            else -> Unit
        }

    private fun updateAvailability(hasAvailable: Boolean) {
        if (hasAvailable) {
            with(binding.content) {
                calendar.visibility = View.VISIBLE
                slotBookingCalendarError.visibility = View.GONE
                loadingSpinner.visibility = View.GONE
            }
        } else {
            showError(R.string.slot_booking_calendar_error_body)
        }
    }

    private fun applyCalendarDays(calendarDays: SlotBookingCalendarDays) {
        val currentDate = calendarDays.currentDate
        val minDate = calendarDays.minDate
        val maxDate = calendarDays.maxDate
        // The shown date has to lie within the bookable range
        if (currentDate == null ||
            minDate == null ||
            maxDate == null ||
            currentDate.isBefore(minDate) ||
            currentDate.isAfter(maxDate)
        ) {
            showError(R.string.slot_booking_calendar_error_body)
            return
        }
        calendarView.setDate(currentDate.toCalendar())
        calendarView.setMinimumDate(minDate.toCalendar())
        calendarView.setMaximumDate(maxDate.toCalendar())

        // A null list leaves any previously disabled days as they were.
        calendarDays.disabledDays?.let { disabledDays ->
            calendarView.setDisabledDays(disabledDays.map { it.toCalendar() })
        }
    }

    /**
     * error is a string resource id. The spinner and calendar are hidden, so only the error view
     * shows, and its retry button calls onRetryClick.
     */
    private fun showError(error: Int) {
        with(binding.content) {
            slotBookingCalendarError.run {
                showErrorState(
                    error = error,
                    retryButtonRes = R.string.slot_booking_calendar_error_retry_button,
                    onRetryAction = ::onRetryClick
                )
                visibility = View.VISIBLE
            }
            loadingSpinner.visibility = View.GONE
            calendar.visibility = View.GONE
        }
    }

    /**
     * Only the spinner stays visible while data loads.
     */
    private fun showLoading() {
        with(binding.content) {
            loadingSpinner.visibility = View.VISIBLE
            slotBookingCalendarError.visibility = View.GONE
            calendar.visibility = View.GONE
        }
    }

    /**
     * The outcome of the retry arrives through the same calendarInformation observer.
     */
    private fun onRetryClick(view: View) {
        viewModel.retry()
    }

    /**
     * The caller finds the chosen LocalDate under "selected_day_key", with the result code set to
     * 53.
     */
    private fun returnSelectedDay(selectedDay: LocalDate) {
        val resultData = Intent()
        resultData.putExtra("selected_day_key", selectedDay)
        setResult(53, resultData)
        finish()
    }
}
