/*
 * Hosts TabSwitchEffect and a NavHost on one NavHostController, keeping the selected index in a
 * test-owned int state that the effect's callback writes back. The first test changes the index
 * and reads the back stack. The second test navigates the controller directly and reads the index.
 * Each state write and its check sit in separate runOnIdle blocks, so recomposition and the effect
 * run between them.
 */
package com.renmero.mobile.android.core.ui.tabs

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tab switch effect navigates a tab container to the selected tab's route (called before the NavHost, as the
 * containers do): the start tab stays shown, and each selection shows its own route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabSwitchEffectTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The list order sets each route's tab index: fresh is 0, frozen is 1 and bakery is 2.
     */
    private val routes = listOf("fresh", "frozen", "bakery")

    @Test
    fun eachSelectedTabShowsItsRoute() {
        // This is snapshot state, so assigning to it recomposes the content and reruns the effect
        // with the new index.
        var index by mutableIntStateOf(0)
        lateinit var nav: NavHostController
        composeRule.setContent {
            nav = rememberNavController()
            // The callback feeds selection changes back into index, which is the path the second
            // test checks.
            TabSwitchEffect(nav, routes, index) { index = it }
            NavHost(nav, startDestination = "fresh") {
                routes.forEach { route -> composable(route) { Text(route) } }
            }
        }
        composeRule.runOnIdle { assertEquals("fresh", nav.currentDestination?.route) }

        composeRule.runOnIdle { index = 2 }
        // mapNotNull keeps only back stack entries that have a route. Only bakery remains, so the
        // switch replaced fresh instead of stacking on top of it.
        composeRule.runOnIdle { assertEquals(listOf("bakery"), nav.currentBackStack.value.mapNotNull { it.destination.route }) }

        composeRule.runOnIdle { index = 0 }
        // Returning to index 0 leaves just fresh, and bakery is gone.
        composeRule.runOnIdle { assertEquals(listOf("fresh"), nav.currentBackStack.value.mapNotNull { it.destination.route }) }
    }

    @Test
    fun aRouteReachedOutsideTheTabsSelectsItsTabAndStaysShown() {
        var index by mutableIntStateOf(0)
        lateinit var nav: NavHostController
        composeRule.setContent {
            nav = rememberNavController()
            TabSwitchEffect(nav, routes, index) { index = it }
            NavHost(nav, startDestination = "fresh") {
                routes.forEach { route -> composable(route) { Text(route) } }
            }
        }
        // Navigates without touching index, as a caller outside the tabs would.
        composeRule.runOnIdle { nav.navigate("frozen") }

        composeRule.runOnIdle {
            // frozen sits at position 1 in routes, so the effect reported index 1 through its
            // callback.
            assertEquals(1, index)
            // The effect did not navigate back to the previously selected tab's route.
            assertEquals("frozen", nav.currentDestination?.route)
        }
    }
}
