package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.feature.slot.data.SlotApi
import java.time.ZoneOffset
import java.time.ZonedDateTime
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Extending the booked slot's reservation over the app's SlotApi to the server stand-in: it moves the expiry on; with no booked slot it fails. */
class ExtendSlotUseCaseImplTest {

    private val server = LocalServer().start()
    private val extend = ExtendSlotUseCaseImpl(standInRetrofit(server).create(SlotApi::class.java))

    @After
    fun stop() = server.stop()

    @Test
    fun aBookedSlotsReservationIsExtended() {
        val soon = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(5)
        server.state.bookedSlotId = "slot-1"
        server.state.bookingExpiry = soon

        assertNull(extend().blockingGet())
        assertTrue(server.state.bookingExpiry!!.isAfter(soon))
    }

    @Test
    fun withNoBookedSlotTheExtendFails() {
        server.state.bookedSlotId = null

        assertNotNull(extend().blockingGet())
    }
}
