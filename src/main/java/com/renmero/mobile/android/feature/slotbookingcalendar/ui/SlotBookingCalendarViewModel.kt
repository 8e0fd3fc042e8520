package com.renmero.mobile.android.feature.slotbookingcalendar.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.data.SlotApi3
import com.renmero.mobile.android.feature.slotbookingcalendar.R
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.mapper.SlotBookingCalendarDaysMapper
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.model.SlotBookingCalendarDays
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * The days of the slot booking calendar for [deliveryAddress] (within the shipping group [bookingReference], when
 * one is given): loaded from the address's slot grid, and the day the user picks checked against them.
 */
internal class SlotBookingCalendarViewModel @AssistedInject constructor(
    private val slotApi: SlotApi3,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val daysMapper: SlotBookingCalendarDaysMapper,
    @Assisted private val deliveryAddress: DeliveryAddress,
    @Assisted private val bookingReference: String?,
) : ViewModel() {

    private val calendarInformationData = MutableLiveData<Resource<SlotBookingCalendarDays>>()
    val calendarInformation: LiveData<Resource<SlotBookingCalendarDays>> = calendarInformationData

    private var loadJob: Job? = null

    /** Loads the days again; a load still running is dropped. A failed load is an error of the calendar's text. */
    fun loadCalendarInformation() {
        loadJob?.cancel()
        calendarInformationData.value = Resource.Loading
        loadJob = viewModelScope.launch {
            val response = slotApi.getSlots(
                analyticsSourceId = pageViewEventReporterHelper.currentPageViewId() ?: UUID.randomUUID(),
                deliveryReference = deliveryAddress.deliveryId,
                shippingGroup = bookingReference.orEmpty(),
                numberOfDays = null,
                displayConfiguration = SlotDisplayMode.DELIVERY_METHOD.name,
            )
            calendarInformationData.value = when (response) {
                is Result.Success -> Resource.Success(daysMapper.map(response.data))
                is Result.Failure -> Resource.Error(R.string.slot_booking_calendar_error_body)
            }
        }
    }

    fun retry() = loadCalendarInformation()

    /** A day can be picked once the days are loaded, when it lies in their range and is not disabled. */
    fun isDaySelectable(day: LocalDate): Boolean {
        val days = (calendarInformationData.value as? Resource.Success)?.data ?: return false
        val minDate = days.minDate ?: return false
        val maxDate = days.maxDate ?: return false
        return !day.isBefore(minDate) && !day.isAfter(maxDate) && day !in days.disabledDays
    }

    @AssistedFactory
    interface Factory {
        fun create(deliveryAddress: DeliveryAddress, bookingReference: String?): SlotBookingCalendarViewModel
    }
}
