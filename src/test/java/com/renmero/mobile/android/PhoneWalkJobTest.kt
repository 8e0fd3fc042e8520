package com.renmero.mobile.android

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.text
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its first screen: the home screen, the search and its
 * results, each tab of the bottom bar, a category's products and the favourites' second tab. On each screen every
 * control the user can tap has a size, lies on the screen, and the next one is reached by a finger's touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h740dp")
class PhoneWalkJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun eachScreenWithinThreeTouchesOfTheStartShowsItsControlsOnThePhone() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        checkControls("the home screen", "toolbar_search")

        touch("toolbar_search")
        checkControls("the search suggestions", "SEARCH_SUGGESTION_0")
        touch("SEARCH_SUGGESTION_0")
        // The results open on the main screen, which takes the search as a new intent.
        assertTrue(app.follow() === main)
        checkControls("the search results", "product_card_0")

        touch("bottomBarBrowse")
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        checkControls("the browse screen", "BrowseCategories_DefaultCategory0")
        touch("BrowseCategories_DefaultCategory0")
        checkControls("a category", "BrowseCategories_AllCategories")
        touch("BrowseCategories_AllCategories")
        checkControls("a category's products", "product_card_0")

        touch("bottomBarFavorites")
        app.await("the favourites screen") { main.screen() as? FavoritesContainerFragment }
        checkControls("the favourites screen", "favorites_empty")
        touch("salt_tabs_tab_1")
        checkControls("the smart shop tab", "INSTANT_SHOP_ADD_BUTTON")

        touch("bottomBarBasket")
        app.await("the basket screen") { main.screen() as? BasketFragment }
        checkControls("the basket screen", "bhwib_title")
    }

    /** The open windows' root views, the top one last. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return roots.filterIsInstance<View>().filter { it.isAttachedToWindow && it.width > 0 }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Each drawn Compose element that shows, with the root view of its window (a screen that is leaving shows none). */
    private fun elements(): List<Pair<View, SemanticsNode>> = drawnNodes().let {
        roots().flatMap { root ->
            views(root).filter { it is ViewRootForTest && it.isShown && it.width > 0 }
                .flatMap { host -> (host as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false).map { root to it } }
        }
    }

    /**
     * Waits for the element tagged [shown] or showing it on [screen], then checks each control that the user can tap in the
     * windows: a tappable view or Compose element that is laid out has a size and its centre on the screen.
     */
    private fun checkControls(screen: String, shown: String) {
        app.await("$screen ($shown)") { elements().firstOrNull { (_, node) -> node.tag() == shown || node.text() == shown } }
        // The screen it came from has left (its transition's second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val window = roots().first().let { Rect(0, 0, it.width, it.height) }
        val faults = mutableListOf<String>()
        for ((_, node) in elements()) {
            if (SemanticsActions.OnClick !in node.config) continue
            // A list scrolls its items into view: those out of it show no part of themselves till then.
            val scrolled = generateSequence(node.parent) { it.parent }.any { SemanticsActions.ScrollBy in it.config }
            val bounds = node.boundsInWindow
            if (node.size.width < 1 || node.size.height < 1 || !scrolled && !window.contains(bounds.center.x.toInt(), bounds.center.y.toInt())) {
                faults += "${node.tag() ?: node.text()} at $bounds"
            }
        }
        for (root in roots()) for (view in views(root)) {
            if (!view.isShown || !view.isClickable) continue
            val scrolled = generateSequence(view.parent) { it.parent }.any { it is View && (it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1)) }
            val place = IntArray(2).also(view::getLocationOnScreen)
            if (view.width < 1 || view.height < 1 || !scrolled && !window.contains(place[0] + view.width / 2, place[1] + view.height / 2)) {
                faults += "$view at ${place.toList()} ${view.width}x${view.height}"
            }
        }
        assertTrue("on $screen, controls with no size or off the screen: $faults", faults.isEmpty())
    }

    /** Touches the element tagged [tag] at its centre, as a finger does, in the window that shows it. */
    private fun touch(tag: String) {
        val (root, node) = app.await("'$tag' to touch") { elements().lastOrNull { (_, node) -> node.tag() == tag } }
        val centre = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, centre.x, centre.y, 0).also { root.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }
}
