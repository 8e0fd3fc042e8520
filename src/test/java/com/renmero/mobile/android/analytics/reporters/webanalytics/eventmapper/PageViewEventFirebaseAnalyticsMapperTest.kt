/*
 * Runs PageViewEventFirebaseAnalyticsMapper against a consented preferences store backed by the
 * Robolectric application, so the consent status the mapper reads is the one the test saved. The
 * result is checked as an event name plus a Bundle payload. When there is no consent or no
 * reference, their keys must be missing altogether rather than present and empty.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper

import android.app.Application
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStoreImpl
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ConsentModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A page view goes to Firebase as page_view named by its page (and label), with the stored consent status and the
 * order reference only when there are any.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageViewEventFirebaseAnalyticsMapperTest {

    /**
     * A null consent skips saveConsentStatus and leaves nothing saved; any other string is saved
     * before the mapper is built.
     */
    private fun mapper(consent: String?): PageViewEventFirebaseAnalyticsMapper {
        val store = ConsentModule.provideConsentedPreferencesStore(ConsentedPreferencesStoreImpl(RuntimeEnvironment.getApplication()))
        consent?.let(store::saveConsentStatus)
        return PageViewEventFirebaseAnalyticsMapper(store)
    }

    @Test
    fun screenNameJoinsPageAndLabel_andConsentAndReferenceAreAddedWhenPresent() {
        // Expected output: screen_name is the page id's name, a space and the label, here
        // CHECKOUT_WALK promo. The saved status granted goes under retailer_customer_id, and the
        // reference's value R-7 goes under transaction_id.
        val mapped = mapper("granted").map(PageViewEvent(PageId.CHECKOUT_WALK, label = "promo", reference = OrderReference("R-7")))

        assertEquals("page_view", mapped.eventName)
        assertEquals("CHECKOUT_WALK promo", mapped.payload.getString("screen_name"))
        assertEquals("granted", mapped.payload.getString("retailer_customer_id"))
        assertEquals("R-7", mapped.payload.getString("transaction_id"))
    }

    @Test
    fun withoutLabelConsentOrReference_onlyThePageNameIsSent() {
        // With no label, screen_name has no trailing space; with no saved consent and no
        // reference, neither key is put in the bundle.
        val bundle = mapper(null).map(PageViewEvent(PageId.CHECKOUT_WALK)).payload

        assertEquals("CHECKOUT_WALK", bundle.getString("screen_name"))
        assertFalse(bundle.containsKey("retailer_customer_id"))
        assertFalse(bundle.containsKey("transaction_id"))
    }
}
