/*
 * Builds a small navigation graph whose destinations belong to a navigator with no screens,
 * attaches its controller to a host fragment's view, and runs the handler and navigator on
 * parameters coming from the basket. A fake Tracing records each SpanReport passed to startSpan
 * and returns null for every call. The test then checks the two start spans in order and that the
 * current destination is the checkout walk. It also checks that the arguments stored on that back
 * stack entry decode to the values given in the parameters.
 */
package com.renmero.mobile.android.feature.cow.navigation

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.cow.CowResourceIds
import com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkFunnelEvents
import com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkPerformanceMonitor
import com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkRenderEvents
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkFragmentArgs
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.hostFragment
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The basket's route to the checkout walk: its funnel and render spans start, then the walk opens with the route's source, event id and flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutWalkNavigatorTest {

    /**
     * The navigator provider registers a navigator under the name in this annotation, so the class
     * needs the annotation to be added at all.
     */
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun theWalkOpensWithTheRoutesArgumentsAfterItsSpansStart() {
        val fragment = hostFragment()
        val nav = NavHostController(fragment.requireContext())
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        // The graph has id 1 and starts at destination 2, which gives the controller a current
        // entry to navigate from.
        @Suppress("DEPRECATION")
        nav.graph = nav.createGraph(1, 2) {
            destination(NavDestinationBuilder(screens, 2))
            // This destination carries the checkout walk fragment's id, the one the navigator is
            // expected to move to.
            destination(NavDestinationBuilder(screens, CowResourceIds.checkoutWalkFragment))
        }
        // Lets lookups of a controller from this fragment's view find nav.
        Navigation.setViewNavController(fragment.requireView(), nav)
        val spans = mutableListOf<SpanReport>()
        val tracing = fake<Tracing> { name, args -> if (name == "startSpan") spans += args!![0] as SpanReport; null }
        val sourceEvent = UUID(0, 8)

        CheckoutWalkNavigationHandler(CheckoutWalkNavigator(CheckoutWalkPerformanceMonitor(tracing, unused()), unused()))
            .navigate(CowNavigationParams(fragment.requireActivity(), PageViewEvent.Source.BASKET, sourceEvent, null, true, fragment))

        assertEquals(
            listOf(CheckoutWalkFunnelEvents.instance.buildFunnelStartEvent(), CheckoutWalkRenderEvents.instance.buildRenderStartEvent()),
            spans,
        )
        assertEquals(CowResourceIds.checkoutWalkFragment, nav.currentDestination!!.id)
        // The activity and fragment in the parameters are not part of the arguments; the source,
        // the event id, the null and the flag are.
        assertEquals(
            CheckoutWalkFragmentArgs(PageViewEvent.Source.BASKET, sourceEvent, null, true),
            CheckoutWalkFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!),
        )
    }
}
