/*
 * Tests UriRouter with handlers and a UriNavigator fake that log into one shared calls list, so
 * each test can compare the order of every step. The navigator fake records "methodName
 * firstArgument" for each call. Links on the app's own scheme and host are offered to the handlers
 * in set order. The tests expect other hosts to go to openUrl and other schemes to handleUri, and
 * expect the fallback link to be tried only after every handler declines the original.
 */
package com.renmero.mobile.android.feature.common.uri

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.util.uri.UriResolver
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deep link routing: a link to the app's own scheme and host goes to the first handler that takes it (else to the
 * browser), a link to another host opens as a URL, and another scheme is handed to the system.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UriRouterTest {

    @Test
    fun linksAreRoutedByTheirSchemeAndHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val res = activity.resources
        val calls = mutableListOf<String>()
        // Each navigator call is logged as its method name plus its first argument, and returns
        // null.
        val navigator = fake<UriNavigator> { name, args -> calls += "$name ${args!![0]}"; null }
        // Takes only links whose last path segment is "taken", and logs only the links it takes.
        val handler = DeepLinkHandler { _, uri, _ -> (uri.lastPathSegment == "taken").also { if (it) calls += "handler $uri" } }
        val router = UriRouter(setOf(handler), navigator, res, UriResolver(res))
        // The app's own scheme and host come from resources, so the expected strings follow
        // whatever those resources hold.
        val own = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}"

        router.launchDeepLink(activity, Uri.parse("$own/taken"), emptyMap<String, String>(), null)
        router.launchDeepLink(activity, Uri.parse("$own/declined"), emptyMap<String, String>(), null)
        // Same scheme but a different host: no handler is expected to see it, and it goes to
        // openUrl.
        router.launchDeepLink(activity, Uri.parse("${res.getString(ResourceIds.primaryScheme)}://elsewhere.example/x"), emptyMap<String, String>(), null)
        // A different scheme is expected to skip the handlers and reach handleUri.
        router.launchDeepLink(activity, Uri.parse("tel:123"), emptyMap<String, String>(), null)

        assertEquals(
            listOf(
                "handler $own/taken",
                "openUrl $own/declined",
                "openUrl ${res.getString(ResourceIds.primaryScheme)}://elsewhere.example/x",
                "handleUri tel:123",
            ),
            calls,
        )
    }

    @Test
    fun theFirstHandlerTakingALinkWinsAndAFallbackLinkIsTriedOnlyWhenAllDecline() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val res = activity.resources
        val calls = mutableListOf<String>()
        val navigator = fake<UriNavigator> { name, args -> calls += "$name ${args!![0]}"; null }
        // Each handler logs every link it is offered before deciding, and takes only a link whose
        // last segment equals takes.
        fun handler(name: String, takes: String) = DeepLinkHandler { _, uri, _ -> calls += "$name ${uri.lastPathSegment}"; uri.lastPathSegment == takes }
        // linkedSetOf keeps insertion order, so "first" is always asked before "second".
        val router = UriRouter(linkedSetOf(handler("first", "both"), handler("second", "fallback")), navigator, res, UriResolver(res))
        val own = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}"

        // "first" takes "both", so "second" is never asked and the fallback link is not used.
        router.launchDeepLink(activity, Uri.parse("$own/both"), emptyMap<String, String>(), Uri.parse("$own/fallback"))
        // Both handlers decline "old". The fallback then goes through the same handlers in order,
        // and "second" takes it.
        router.launchDeepLink(activity, Uri.parse("$own/old"), emptyMap<String, String>(), Uri.parse("$own/fallback"))
        // All handlers decline both "old" and "gone", so the router opens the original link "old",
        // not the fallback, with openUrl.
        router.launchDeepLink(activity, Uri.parse("$own/old"), emptyMap<String, String>(), Uri.parse("$own/gone"))

        assertEquals(
            listOf(
                "first both",
                "first old", "second old", "first fallback", "second fallback",
                "first old", "second old", "first gone", "second gone", "openUrl $own/old",
            ),
            calls,
        )
    }
}
