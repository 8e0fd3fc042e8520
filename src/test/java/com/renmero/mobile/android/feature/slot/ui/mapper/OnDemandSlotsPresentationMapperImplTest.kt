/*
 * Builds OnDemandSlotsPresentationMapperImpl from real formatters over Robolectric's application
 * resources with a UK locale, and maps one collection slot and one delivery slot. Each expected
 * card field is built from the same resources and date formatter the mapper is given, not written
 * out as fixed text. The test therefore checks which resource, values and icon each card gets.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.OnDemandProperties
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import java.time.OffsetDateTime
import java.util.Locale
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An on-demand collection is a card with its times and the slot button; a delivery (no times) the on-demand one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnDemandSlotsPresentationMapperImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val time = SystemTimeProvider(app)
    /**
     * The pronunciation factory only builds the string from its two parts.
     */
    private val dates = DateTimeFormatter2({ Locale.UK }, DateAndTimePresentationFormatResources(app.resources, time), time, object : AlternatePronunciationString.Factory {
        override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
    })
    /**
     * A UK money formatter renders 2.50 pounds as "£2.50", the charge text expected in the title.
     */
    private val mapper = OnDemandSlotsPresentationMapperImpl(MoneyPresentationFormatter(LocaleProvider { Locale.UK }, app.resources, app), dates, app.resources)

    @Test
    fun collectionAndDeliverySlotsBecomeTheirCards() {
        // A single now serves both the input times and the expected times, so the formatted texts
        // match.
        val now = OffsetDateTime.now()
        val charge = Money.of(CurrencyUnit.GBP, 2.5)
        // The collection is given now+2h first and now+1h second, and its description shows now+1h
        // before now+2h, so the second time is where the range starts.
        val cards = mapper.map(
            listOf(
                PricedSlot.OnDemand(SlotReference("c1"), charge, onDemandProperties = OnDemandProperties.Collection(now.plusHours(2), now.plusHours(1))),
                PricedSlot.OnDemand(SlotReference("d1"), charge, onDemandProperties = OnDemandProperties.Delivery),
            ),
        ).slots

        val res = app.resources
        // Cards keep the input order and slot ids.
        assertEquals(listOf("c1", "d1"), cards.map { it.slotId })
        assertEquals(res.getString(ResourceIds.slotChargeLabel, "£2.50"), cards[0].title)
        // The range label takes the earlier time first, formatted by the same date formatter.
        assertEquals(res.getString(ResourceIds.slotTimeRangeLabel, dates.formatTime(now.plusHours(1)), dates.formatTime(now.plusHours(2))), cards[0].description)
        // A collection card gets the slot button icon.
        assertEquals(DrawableIds.slotButtonIcon, cards[0].icon)
        // A delivery has no times, so its card gets the on-demand button text instead.
        assertEquals(res.getString(ResourceIds.onDemandButtonLabel), cards[1].buttonText)
        // A delivery card has no icon.
        assertNull(cards[1].icon)
    }
}
