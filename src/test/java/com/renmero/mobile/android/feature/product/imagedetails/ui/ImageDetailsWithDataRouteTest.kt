/*
 * Hosts the route in a real NavHost beside an empty start destination, navigates to it with a
 * typed ImageDetailsWithData object and checks the drawn screen. The URLs and captions contain ?,
 * & and =, so the list must come through the route intact. Both the starting image and the last
 * thumbnail are looked up by their ImageDetailKeys tags.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product images route: the images travel in the route (captions and all) and the screen opens on the starting one, with a thumbnail per image. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageDetailsWithDataRouteTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun opensOnTheStartingImageOfTheRoutedList() {
        // lateinit, because the controller exists only once setContent has composed. It is read
        // afterwards on the UI thread.
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberNavController()
            OspThemeContent {
                NavHost(navController, startDestination = "start") {
                    // A NavHost needs a start destination. This empty one means the image route is
                    // reached only through navigate.
                    composable("start") {}
                    // Registers the route under test in this graph.
                    addImageDetailsWithDataRoute()
                }
            }
        }
        // Three images: the first URL has a query string, the second caption has an ampersand, and
        // the third has no caption.
        val images = listOf(ImageDetailsData("https://img.example/a?x=1&y=2", "Front"), ImageDetailsData("https://img.example/b", "Back & side"), ImageDetailsData("https://img.example/c"))

        // navigate runs on the UI thread, and waitForIdle then lets the new destination compose
        // before the checks.
        composeRule.runOnUiThread { navController.navigate(ImageDetailsWithData(1, images)) }
        composeRule.waitForIdle()

        // The image tagged with starting index 1 must be composed.
        composeRule.onNodeWithTag(ImageDetailKeys.INSTANCE.imageTestTag(1)).assertExists()
        // Finding "Back & side" whole shows that the ampersand survived the route.
        composeRule.onNodeWithContentDescription("Back & side").assertExists()
        // A thumbnail for index 2, the last image, shows that the whole list of three arrived, not
        // just the starting image.
        composeRule.onNodeWithTag(ImageDetailKeys.INSTANCE.thumbnailTestTag(2)).assertExists()
    }
}
