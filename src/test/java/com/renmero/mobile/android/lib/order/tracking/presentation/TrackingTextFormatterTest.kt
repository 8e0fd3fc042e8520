/*
 * Checks the orders list's tracking banner text against string resources from the Robolectric
 * application. DateTimeFormatter2 is given Locale.UK, an HH:mm time pattern and a Europe/London
 * system zone. The test times are 10:00 in Paris, so reading 10:00 and 10:30 rather than London
 * times shows formatting keeps each value's own zone. The first test goes through
 * OrderTrackingStatusMapper, which is built from TrackingUpdateMapper and TrackingTextFormatter.
 * The second calls TrackingTextFormatter directly with prebuilt card states to cover each update
 * type.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

import android.app.Application
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.EtaWindow
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.order.ui.mapper.OrderTrackingStatusMapper
import com.renmero.mobile.android.testing.fake
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The orders list's tracking banner text: the courier-next window goes into the status's own string, times are shown
 * in the delivery's zone (not the device's), a planned window fills both ends, and a hidden card gives no banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTextFormatterTest {

    private val res = RuntimeEnvironment.getApplication().resources
    /**
     * Each proxy answers only its one named method, getTimeFormat or systemZone, and returns null
     * for anything else.
     */
    private val formatter = DateTimeFormatter2(
        { Locale.UK },
        fake<DateAndTimePresentationFormat> { name, _ -> if (name == "getTimeFormat") "HH:mm" else null },
        fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
        object : AlternatePronunciationString.Factory {
            override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
        },
    )
    private val mapper = OrderTrackingStatusMapper(TrackingUpdateMapper(), TrackingTextFormatter(res, formatter))
    private val legacy = OrderTrackingPresentationConfig(RetailerType.LEGACY, false)
    /**
     * At this offset London is one hour behind, so 10:00 here is 09:00 in the system zone; seeing
     * 09:00 in the output would mean the device zone was used.
     */
    private val from = ZonedDateTime.parse("2026-01-05T10:00:00+01:00[Europe/Paris]")
    /**
     * A 30-minute window, from 10:00 to 10:30 in its own zone.
     */
    private val window = EtaWindow(from, from.plusMinutes(30))

    @Test
    fun theCourierNextBannerCarriesTheStatusTextAndTheWindowInTheDeliveryZone() {
        val delayed = OrderTracking(OrderTracking.State.YOU_ARE_NEXT, OrderTracking.Status.DELAYED, null, window)
        // The !! fails the test if the mapper returns no banner.
        val banner = mapper.map(delayed, legacy, false, DeliveryTracking.EXTERNAL_UPDATES)!!
        // The window is first formatted into the between phrase, and that phrase is then placed
        // inside the DELAYED status's own string.
        val between = res.getString(R.string.operations_between_value, "10:00", "10:30")
        assertEquals(res.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPointDelayed_9411, between), banner.text)
        // DELAYED carries ERROR emphasis into the banner's alert status.
        assertEquals(OrderTrackingAlertMapper.toAlertBannerStatus(Emphasis.ERROR), banner.status)

        // EARLIER picks a different string but embeds the same between phrase.
        val early = OrderTracking(OrderTracking.State.YOU_ARE_NEXT, OrderTracking.Status.EARLIER, null, window)
        assertEquals(
            res.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPointEarlier_9326, between),
            mapper.map(early, legacy, false, DeliveryTracking.EXTERNAL_UPDATES)!!.text,
        )
        // The same tracking with DeliveryTracking.NONE yields no banner at all.
        assertNull(mapper.map(delayed, legacy, false, DeliveryTracking.NONE))
    }

    @Test
    fun updatesWithoutAStatusGetTheirOwnText() {
        val text = TrackingTextFormatter(res, formatter)
        // A planned window passes both times straight into its own string rather than through the
        // between phrase.
        assertEquals(
            res.getString(R.string.orderListTrackingDetails_yourOrderWillBeDelivered_5812, "10:00", "10:30"),
            text.toViewModel(TrackingCardState.Visible(TrackingUpdate.PlannedWindow(window), Emphasis.INFO)).text,
        )
        // An estimated arrival window wraps the between phrase inside the arriving string.
        assertEquals(
            res.getString(R.string.operations_arriving_between, res.getString(R.string.operations_between_value, "10:00", "10:30")),
            text.toViewModel(TrackingCardState.Visible(TrackingUpdate.EstimatedArrival(window), Emphasis.INFO)).text,
        )
        // A point arrival shows only its one time, 10:00.
        assertEquals(
            res.getString(R.string.operations_estimate_arrival, "10:00"),
            text.toViewModel(TrackingCardState.Visible(TrackingUpdate.EstimatedPointArrival(from), Emphasis.SUCCESS)).text,
        )
    }
}
