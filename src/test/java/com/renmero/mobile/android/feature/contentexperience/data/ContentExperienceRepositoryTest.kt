/*
 * Builds a ContentExperienceRepository over the real data source, local user store, event mapper
 * and indexer, faking only the network API, and checks the request bodies that two repository
 * calls post. The fake records the first argument of every API method whose name starts with
 * "post" and returns null for every call. Robolectric supplies the application context that the
 * PreferenceStore needs. All three dispatchers are Unconfined, so each suspend call finishes
 * inside runBlocking in call order.
 */
package com.renmero.mobile.android.feature.contentexperience.data

import android.app.Application
import com.renmero.mobile.android.core.analytics.events.PageViewEvent2
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.contentexperience.analytics.DefaultStringIndexer
import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.ContentExperienceApi
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.ContentExperienceDataSource
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageAddToCartRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantagePageViewProductDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantagePageViewRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.mapper.ContentExperienceEventMapper
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The repository the use cases are bound to posts a page view as one product entry and an add to cart under its placement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentExperienceRepositoryTest {

    @Test
    fun aPageViewAndAnAddToCartArePostedAsTheVantageRequests() = runBlocking {
        val posted = mutableListOf<Any?>()
        val api = fake<ContentExperienceApi> { name, args -> if (name.startsWith("post")) posted += args!![0]; null }
        val repository = ContentExperienceRepository(
            ContentExperienceDataSource(api),
            LocalUserDataSource(PreferenceStore(RuntimeEnvironment.getApplication(), "content-experience-test")),
            ContentExperienceEventMapper(),
            DefaultStringIndexer(),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )

        // The page type becomes the string "PRODUCT_DETAILS", and the product id with 4.5f, 2 and
        // true becomes one product entry. The timestamp string is passed through unchanged.
        repository.sendAnalytics(PageViewEvent2(PageViewEvent2.PageType.PRODUCT_DETAILS, "p1", 4.5f, 2, true), "2026-03-01T09:15:30Z")
        // The placement, the track and the count 3 are expected in that order in the add to cart
        // request.
        repository.saveProgress("placement", "track", 3)

        // Exactly two posts are expected, the page view first, matching the order of the calls
        // above.
        assertEquals(
            listOf(
                VantagePageViewRequestDto("PRODUCT_DETAILS", listOf(VantagePageViewProductDto("p1", 4.5f, 2, true)), "2026-03-01T09:15:30Z"),
                VantageAddToCartRequestDto("placement", "track", 3),
            ),
            posted,
        )
    }
}
