/*
 * Tests GiftCardAnalytics over a PageViewTracker fake that records every non-null listener passed
 * to setEventListener. The size of that list counts the events reported. Calling a listener with a
 * page view id yields the event it would send.
 */
package com.renmero.mobile.android.lib.giftcards.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class GiftCardAnalyticsTest {

    private val listeners = mutableListOf<(UUID) -> AnalyticsEvent>()
    private val analytics = GiftCardAnalytics(object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) {
            tracker?.let { listeners += it }
        }
    })

    @Test
    fun theSectionImpressionIsReportedOnceUntilTrackingIsReset() {
        analytics.trackScreenOnce("order-1")
        analytics.trackScreenOnce("order-1")
        // The repeated call for the same order adds no listener, so the screen is reported once.
        assertEquals(1, listeners.size)
        analytics.resetTracking()
        analytics.trackScreenOnce("order-1")
        // After resetTracking the same call reports again, bringing the count to two.
        assertEquals(2, listeners.size)
    }

    @Test
    fun aValidationFailureIsReportedAsAnUnsuccessfulAddWithItsReason() {
        analytics.trackValidationFailure("order-1", CardNumberValidationResult.EmptyNumber)
        analytics.trackValidationFailure("order-1", CardNumberValidationResult.InvalidDigitNumber(16))
        // Each recorded listener is called with a fresh id, and its PageEvent attributes are
        // turned into a key-to-value map.
        val attributes = listeners.map { (it(UUID.randomUUID()) as PageEvent).attributes.associate { a -> a.key to a.value } }
        // EmptyNumber reports validationError "EMPTY" with isSuccessful as the string "false".
        // InvalidDigitNumber(16) reports "INVALID_DIGIT_NUMBER".
        assertEquals(mapOf("orderId" to "order-1", "isSuccessful" to "false", "validationError" to "EMPTY"), attributes[0])
        assertEquals("INVALID_DIGIT_NUMBER", attributes[1]["validationError"])
    }
}
