/*
 * Builds PharmacyBadgePresenter over three recording fakes. Config is a dynamic proxy that answers
 * every method with the given url. The EventIdProvider records each analytics event it receives.
 * The DeepLinkLauncher records the URI and params of each launchDeepLink call. The tests compare
 * isBadgeEnabled and these recordings for a null URL, an invalid URL and a valid URL.
 */
package com.renmero.mobile.android.feature.common.ui.pharmacybadge

import android.app.Activity
import android.net.Uri
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.lib.config.model.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.UUID

/** The badge is enabled, and a click launches, only with a valid configured URL; a click is always reported. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class PharmacyBadgePresenterTest {

    /**
     * A fresh list for each test, since JUnit 4 creates a new instance per test method.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val launches = mutableListOf<Pair<Uri, Map<*, *>?>>()
    /**
     * Records the event and returns a random id.
     */
    private val tracker = EventIdProvider { events += it; UUID.randomUUID() }
    private val launcher = object : DeepLinkLauncher {
        override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) = Unit
        override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>?, fallback: Uri?) { launches += uri to params }
    }

    /**
     * Every Config method returns url, so whichever property the presenter reads yields the URL
     * under test.
     */
    private fun presenter(url: String?) = PharmacyBadgePresenter(
        Proxy.newProxyInstance(Config::class.java.classLoader, arrayOf(Config::class.java)) { _, _, _ -> url } as Config,
        tracker,
        launcher,
    )

    @Test
    fun withoutAValidUrlTheBadgeIsOffAndAClickOnlyReports() {
        val orderId = UUID.randomUUID()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertFalse(presenter(null).isBadgeEnabled)
        // A string that is not a URL disables the badge, just as null does.
        assertFalse(presenter("not a url").isBadgeEnabled)
        // A click with no URL still sends exactly one event, a PageEvent whose pageViewId is the
        // order id, and it launches nothing.
        presenter(null).showBadge(orderId, activity)
        assertEquals(orderId, (events.single() as PageEvent).pageViewId)
        assertTrue(launches.isEmpty())
    }

    @Test
    fun withAUrlTheBadgeIsOnAndAClickLaunchesIt() {
        val badge = presenter("https://example.com/pharmacy")
        assertTrue(badge.isBadgeEnabled)
        badge.showBadge(UUID.randomUUID(), Robolectric.buildActivity(Activity::class.java).get())
        // The launch carries the configured URL and an empty params map, not null.
        assertEquals(listOf(Uri.parse("https://example.com/pharmacy") to emptyMap<Any, Any>()), launches)
    }
}
