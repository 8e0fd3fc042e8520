/*
 * Composes ProductDetailsSuccessContent with a view state that holds only a ratings and reviews
 * item. It then clicks the reviews filter button and checks the route handed to the navigation
 * callback.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState
import com.renmero.mobile.android.feature.product.details.ui.data.item.RatingsAndReviewsItem
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import java.util.UUID
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product page's reviews section: its filter button hands the filters route to the page's navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsSuccessContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theReviewsFilterButtonNavigatesToTheFilters() {
        // Collects every value the content passes to its navigation callback.
        val routes = mutableListOf<AnalyticsEventProvider>()
        // One sort option with images in reviews enabled; the content gets this state through the
        // lambda passed below.
        val reviews = ProductReviewsState(sortOptions = listOf(SortOption("newest", "Newest", true)), imagesInReviewsEnabled = true)
        composeRule.setContent {
            OspThemeContent {
                // Wraps the content in ProvideImpressionFastState with a state that holds null.
                ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                    // fake() fills the arguments this test does not use; the view state holds a
                    // single RatingsAndReviewsItem built from ProductRatingSummary(4.5f, 2) with
                    // null as its second value.
                    ProductDetailsSuccessContent(
                        fake(), fake(), fake(), { reviews }, fake(), fake(),
                        ProductDetailsViewState(detailsItem = listOf(RatingsAndReviewsItem(ProductRatingSummary(4.5f, 2), null))),
                        { routes += it },
                    )
                }
            }
        }

        // performSemanticsAction calls the node's OnClick action directly, without a touch
        // gesture.
        composeRule.onNodeWithTag("product_details_rating_review_filter_button").performSemanticsAction(SemanticsActions.OnClick)

        // Exactly one route, whose string form is ReviewFilters.
        assertEquals(listOf("ReviewFilters"), routes.map { it.toString() })
    }
}
