package com.renmero.mobile.android.feature.slotconfirmation.navigation

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostActivity
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostViewModel
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentArgs
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotMinThreshold
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.ZonedDateTime
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening the slot confirmation after a booking: the slot host starts with the booking's arguments, which its view model reads back for the start destination. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotConfirmationNavigatorImplTest {

    @Test
    fun theHostStartsWithTheBookingItsViewModelReadsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val money = TaxationMoney(Money.zero(CurrencyUnit.GBP), null)
        val start = ZonedDateTime.parse("2026-01-05T09:00:00Z")
        val address = DeliveryAddress("a1", "1 Example Road", "Home")
        val slot = BookedSlot.StandardSlot(
            null, null, address, money, null, "slot-1", DeliveryMethod.HOME_DELIVERY, null, null, TimeWindow(start, start.plusHours(1)),
        )
        val response = BookSlotResponse(slot, emptyList(), "draft-1", null, emptyList(), false, null, false, false, null, BookSlotMinThreshold(money, money, false))
        val group = ShippingGroupData("HOME_DELIVERY", "order-7")

        SlotConfirmationNavigatorBridge(SlotConfirmationNavigatorImpl()).navigate(
            SlotConfirmationParams(activity, response, true, false, group, address, null),
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SlotHostActivity::class.java.name, started.component!!.className)
        val extras = started.extras!!
        val params = SlotHostViewModel(SavedStateHandle(extras.keySet().associateWith { extras.get(it) })).params
        assertEquals(SlotConfirmationFragmentArgs(true, response, false, address, group), params)
    }
}
