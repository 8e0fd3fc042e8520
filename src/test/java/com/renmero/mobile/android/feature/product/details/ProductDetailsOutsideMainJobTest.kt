package com.renmero.mobile.android.feature.product.details

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsActivity
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The product page's windows outside the main screen's navigation, on the stand-in's cheddar: the full-screen page
 * (ProductDetailsActivity), its zoomed images (ImageDetailActivity) and the sheet (ProductDetailsBottomSheetFragment).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ProductDetailsOutsideMainJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    private val cheddar = "Mature cheddar, 400 g"

    /**
     * ProductDetailsNavigatorImpl starts the activity only for a caller other than the main screen, which no built
     * screen is (product links force the main screen): started as the task root with the intent it builds.
     */
    private fun openPage(): ProductDetailsActivity {
        val main = app.start()
        val page = app.open(
            Intent(main, ProductDetailsActivity::class.java).putExtra("productDetailsArgs", ProductDetailsArgs("p-1008", AnalyticsProductListData(null, 0))),
        ) as ProductDetailsActivity
        app.await("the cheddar's page") { drawnNode { it.text() == cheddar } }
        return page
    }

    @Test
    fun thePageAsTheTaskRootShowsTheProductAndBackGoesHome() {
        val page = openPage()
        page.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** Its openers, the older product page's image click, are out of the build (left-out.txt): started as they start it. */
    @Test
    fun theZoomedImagesOpenOnTheStartingImage() {
        val page = openPage()
        ImageDetailActivity.start(page, 1, RetailerProductReference("p-1008"), listOf("a", "b", "c").map(::ImageReference))
        val images = app.follow()
        val pager = app.await("the pager") { images.findViewById<ViewPager2>(R.id.pager)?.takeIf { it.adapter?.itemCount == 3 } }
        assertEquals(1, pager.currentItem)
        assertEquals(3, images.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }

    /**
     * The sheet as the app opens it from the AI meal assistant (the stand-in's ai_meal_assistant flag on): a meal's
     * shopping list row opens its product's sheet.
     */
    @Test
    fun aMealsProductOpensItsSheet() {
        app.server.state.features += "ai_meal_assistant"
        val main = app.start()
        val button = main.getString(ResourceIds.aiMealAssistantButtonDescription)
        main.tap(app.await("the assistant's toolbar button") {
            drawnNode { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(button) == true }
        })
        app.await("the assistant's greeting") { drawnNode { it.text().startsWith("Hello") } }
        val input = app.await("the message field") { drawnNode { SemanticsActions.SetText in it.config } }
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Cheese on toast"))
        main.tap(app.await("the send button") { drawnNode { it.text() == "Send" } })
        main.tap(app.await("the meal's shopping list") { drawnNode { it.text() == main.getString(ResourceIds.shoppingListTab) } })
        main.tap(app.await("the cheddar's row") { drawnNode { it.text() == cheddar } })
        app.await("the sheet") { main.supportFragmentManager.findFragmentByTag("ProductDetailsBottomSheetFragment") }
        // The cheddar on the sheet, beside its row.
        app.await("the cheddar on the sheet") { drawnNodes().count { it.text() == cheddar }.takeIf { it > 1 } }
    }
}
