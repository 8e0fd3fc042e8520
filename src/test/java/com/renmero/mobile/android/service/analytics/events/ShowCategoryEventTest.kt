/*
 * Builds one two-level category (Fresh then Fruit, ids c-1 and c-2) and turns it into a Firebase
 * event in each format, then reads the event name and payload. The Robolectric runner with a plain
 * Application supplies the Android classes the event uses. The reporter services are an unused
 * proxy, so conversion gets false, 0 or null from any call to them.
 */
package com.renmero.mobile.android.service.analytics.events

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.browse.Breadcrumb
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A category view goes to Firebase as view_category (id and name) in GA4 format, else as the universal event
 * naming the breadcrumb path and labelled with the last breadcrumb's category id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowCategoryEventTest {

    /**
     * The breadcrumbs run from the root down. The last one, c-2, equals retailerCategoryId, so
     * both formats give "c-2" as the id.
     */
    private val category = CategoryData(
        categoryName = "Fruit", retailerCategoryId = "c-2",
        breadcrumbs = listOf(Breadcrumb("Fresh", "c-1", "1"), Breadcrumb("Fruit", "c-2", "2")),
        sortOptions = emptyList(), filters = emptyList(), promotionsOnly = false, products = emptyList(),
        categories = emptyList(), totalProductCount = 0, nextPageToken = null,
    )

    @Test
    fun ga4FormatSendsViewCategoryWithIdAndName() {
        val event = ShowCategoryEvent(category, useGa4Format = true).toFirebaseEvent(unused<FirebaseReporterServices>())

        assertEquals("view_category", event.eventName)
        assertEquals(listOf("c-2", "Fruit"), listOf(event.payload.getString("id"), event.payload.getString("name")))
    }

    @Test
    fun universalFormatSendsThePathAndTheLastCategoryId() {
        val event = ShowCategoryEvent(category, useGa4Format = false).toFirebaseEvent(unused<FirebaseReporterServices>())

        assertEquals("universal_analytics_event", event.eventName)
        // The breadcrumb names are joined in order, each after a slash: "Fresh" and "Fruit" give
        // "/Fresh/Fruit".
        assertEquals("/Fresh/Fruit", event.payload.getString("categoryName"))
        assertEquals("c-2", event.payload.getString("eventLabel"))
    }
}
