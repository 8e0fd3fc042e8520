/*
 * Checks that SearchResultsAnalyticsTracker queues the results page's events and hands them out
 * only once sendAllEvents gets the page view id. Events pass through PageEventUtilFactory to an
 * EventIdProvider that records each event it is asked about. The recorded list therefore shows
 * what was handed out and when.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.products.FilterEventFactory
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.Ga4SearchEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchNoResultsEvent
import com.renmero.mobile.android.testing.unused
import java.util.Locale
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The results page's events wait for the page view id and are handed out with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsAnalyticsTrackerTest {

    private val sent = mutableListOf<AnalyticsEvent>()
    /**
     * The id provider appends every event it receives to sent. The second dependency is left
     * unused, and the flag is always off.
     */
    private val tracker = SearchResultsAnalyticsTracker(
        PageEventUtilFactory(EventIdProvider { event -> sent += event; UUID.randomUUID() }),
        unused(),
        IsFeatureEnabledUseCase { false },
        LocaleProvider { Locale.UK },
        FilterEventFactory(),
    )

    @Test
    fun theSearchEventsAreSentWithThePageViewId() {
        // The arguments set the term "milk" and a text search-bar source for the events tracked
        // next.
        tracker.applyArguments(SearchResultsFragmentArgs("milk", SearchSource.SearchBar(SearchSource.SearchBar.Type.TEXT_SEARCH)))
        tracker.trackNoResults()
        tracker.trackSearchGa4(null, null)
        // Nothing is sent before the page view id arrives, so both tracked events are still
        // queued.
        assertTrue(sent.isEmpty())

        val pageViewId = UUID.randomUUID()
        tracker.sendAllEvents(pageViewId)
        // The no-results event carries the page view id, the term and false.
        assertEquals(SearchNoResultsEvent(pageViewId, "milk", false), sent.single { it is SearchNoResultsEvent })
        val search = sent.single { it is Ga4SearchEvent } as Ga4SearchEvent
        assertEquals(pageViewId, search.sessionId)
        assertEquals("milk", search.searchTerm)
        // The language code comes from the locale provider: Locale.UK gives "en-GB".
        assertEquals("en-GB", search.languageCode)
    }
}
