/*
 * Builds a two-destination graph by hand, with a plain screen as the start and a floating sheet.
 * It attaches MainToolbarNavigationListener, navigates to the sheet, then reads the toolbar state
 * the listener publishes.
 */
package com.renmero.mobile.android.feature.main.ui

import android.app.Application
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.ui.AppBarConfiguration
import com.renmero.mobile.android.feature.home.HomeTextResources
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A floating destination (a sheet) takes the toolbar's visibility from the screen under it: over home it stays hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainToolbarNavigationListenerTest {

    /**
     * NavigatorProvider.addNavigator reads the navigator's name from this annotation, so each test
     * navigator needs one.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("sheet")
    class SheetNavigator : Navigator<SheetNavigator.Sheet>() {
        /**
         * Implementing FloatingWindow is what marks this destination as floating for NavController
         * and its listeners.
         */
        class Sheet(navigator: SheetNavigator) : NavDestination(navigator), FloatingWindow
        override fun createDestination() = Sheet(this)
    }

    @Test
    fun aSheetOverHomeKeepsTheToolbarHidden() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        val screens = ScreenNavigator().also { controller.navigatorProvider.addNavigator(it) }
        val sheets = SheetNavigator().also { controller.navigatorProvider.addNavigator(it) }
        val home = screens.createDestination().apply { id = HomeTextResources.textResId }
        val sheet = sheets.createDestination().apply { id = 2 }
        // The graph's id 1 differs from the ids of both children, because NavGraph rejects a child
        // or start destination that shares the graph's id. Setting the graph navigates to home at
        // once.
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 1
            addDestination(home)
            addDestination(sheet)
            setStartDestination(home.id)
        }
        val listener = MainToolbarNavigationListener(AppBarConfiguration.Builder(home.id).build(), setOf(home.id), emptySet<Int>(), emptySet<Int>(), true)
        // Because the graph is already set, the listener is also called straight away with home,
        // the current destination, before the sheet navigation calls it again.
        controller.addOnDestinationChangedListener(listener)

        controller.navigate(sheet.id)

        assertFalse((listener.stateFlow.value as MainToolbarUiState).isVisible)
    }
}
