/*
 * Runs TrackPageViewUseCase with a fake repository that keeps the first two arguments of each
 * sendAnalytics call, a clock fixed at one instant, and a flag check that reads a set the test
 * changes between calls.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase

import com.renmero.mobile.android.core.analytics.events.PageViewEvent2
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A product page view is sent only with the page-view flag on, stamped with the current time to the second in UTC. */
class TrackPageViewUseCaseTest {

    @Test
    fun aPageViewIsSentOnlyWithTheFlagOnStampedToTheSecond() = runBlocking {
        val sent = mutableListOf<List<Any?>>()
        val repository = fake<ContentExperienceRepository> { name, args -> if (name == "sendAnalytics") sent += args!!.take(2).toList(); Unit }
        val clock = stub<TimeProvider> { name -> if (name == "nowWithOffset") OffsetDateTime.of(2026, 3, 1, 10, 15, 30, 999_000_000, ZoneOffset.ofHours(1)) else null }
        val event = PageViewEvent2(PageViewEvent2.PageType.PRODUCT_DETAILS, "p1", 4.5f, 0, true)
        val flags = mutableSetOf<FeatureFlag>()
        // The flag check is true only when every asked flag is in the set, so adding a flag later
        // changes the answer for this same use case.
        val useCase = TrackPageViewUseCase(repository, IsFeatureEnabledUseCase { asked -> flags.containsAll(asked.toList()) }, clock)

        useCase.execute(event)
        assertEquals(emptyList<List<Any?>>(), sent)

        flags += FeatureFlag.VANTAGE_PAGE_VIEW_EVENT
        useCase.execute(event)
        // The clock reads 10:15:30.999 at +01:00. In UTC that is 09:15:30, and the fraction is
        // dropped rather than rounded up.
        assertEquals(listOf(listOf<Any?>(event, "2026-03-01T09:15:30Z")), sent)
    }
}
