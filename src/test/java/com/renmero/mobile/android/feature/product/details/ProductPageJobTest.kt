/*
 * Drives the whole app, signed in, through a product link and checks where the product page leads.
 * Each test first calls openProductPage. It seeds six five-star reviews, each with one photo, for
 * product p-1008 on the app's local server, starts the app, and sends a view intent with the
 * product link to UriInterceptorActivity. It then waits on the MainActivity that follows until the
 * product's name is drawn. The tests find drawn semantics nodes by test tag, text or content
 * description through app.await, tap them on that activity, and reach elements below the fold with
 * scrollTo. Results are checked on the screens that get drawn, on the requests the server received
 * and on the reviews the server stored.
 */
package com.renmero.mobile.android.feature.product.details

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewUiTestTags
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.time.ZoneOffset
import java.time.ZonedDateTime
import localserver.ShopState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The product page as a product link opens it (UriInterceptorActivity -> the main screen) for a signed-in
 * customer, the stand-in holding six reviews of the product, each with a photo: its image opens the images, "show more"
 * opens the reviews list, where a review's photo opens the review's details, and a rating written there reaches the stand-in;
 * the photos show in the page's carousel, and a filter chosen there loads the reviews again, filtered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ProductPageJobTest {

    /**
     * Built with signedIn = true; app.server is the local shop server that each test seeds before
     * opening the page and inspects afterwards.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theProductsImageOpensItsImages() {
        val page = openProductPage()
        // The carousel node found by its tag need not carry the click action itself, so
        // clickableIn walks into it and taps the first node with OnClick, depth first in child
        // order.
        page.tap(app.await("the image") { drawnNode { it.tag() == "product_details_image_carousel" }?.let(::clickableIn) })
        app.await("the images screen") { drawnNode { it.tag() == "image_detail_image0" } }
    }

    @Test
    fun showMoreOpensTheReviewsListWhosePhotoOpensTheReviewsDetails() {
        val page = openProductPage()
        // scrollTo keeps scrolling the page until the show-more button is drawn, then returns its
        // node for the tap.
        page.tap(scrollTo("product_details_rating_review_show_more_reviews_button"))
        app.await("the reviews list") { drawnNode { it.tag() == "product_reviews_screen_list" } }
        // reviewImageTestTag(0) tags the photo of the first review in the list.
        page.tap(app.await("a review's photo") { drawnNode { it.tag() == ReviewUiTestTags.INSTANCE.reviewImageTestTag(0) } })
        app.await("the review's details") { drawnNode { it.tag() == "review_detail_screen_title" } }
    }

    @Test
    fun theCarouselShowsTheReviewsPhotosAndAChosenFilterReloadsTheReviews() {
        // Added before openProductPage so the page loads with this server feature on; the other
        // tests leave it out.
        app.server.state.features += "images_in_reviews"
        val page = openProductPage()
        scrollTo("product_details_rating_review_images_carousel_view_all_button")
        // Matched by prefix only, since the rest of each carousel item's tag depends on its
        // review.
        app.await("a review's photo in the carousel") { drawnNode { it.tag()?.startsWith("product_details_rating_review_image_carousel_item_review-") == true } }
        page.tap(scrollTo("product_details_rating_review_filter_button"))
        page.tap(app.await("the with-images filter") { drawnNode { it.tag() == "review_filters_screen_checkbox" } })
        page.tap(app.await("the apply button") { drawnNode { it.tag() == "review_filters_screen_apply_button" } })
        // Passes once the server has logged a request whose path ends in /reviews with
        // filter=WITH_IMAGES in its query, so the chosen filter reached the network and not just
        // the screen.
        app.await("the reviews asked for again, with images") { app.server.received.firstOrNull { it.path.endsWith("/reviews") && it.query["filter"] == "WITH_IMAGES" } }
        app.await("the reloaded reviews") { drawnNode { it.tag() == ReviewUiTestTags.INSTANCE.reviewItemTestTag(0) } }
    }

    @Test
    fun aRatingWrittenOnThePageReachesTheShop() {
        val page = openProductPage()
        page.tap(scrollTo("product_details_rating_review_add_review_button"))
        // The rating control is found by content description: the star description string
        // formatted with 4 is the text expected on the fourth star.
        val fourStars = page.getString(ResourceIds.ratingStarDescription, 4)
        page.tap(app.await("the rating") { drawnNode { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(fourStars) == true } })
        page.tap(app.await("the submit") { drawnNode { it.text() == page.getString(ResourceIds.no) } })
        // openProductPage stored six reviews, so a list of seven means the written review has been
        // stored; takeIf keeps the block's result null until then.
        app.await("the new review") { app.server.state.reviews["p-1008"]?.takeIf { it.size == 7 } }
        // The new review is the last one in the list, and its rating of 4 matches the star that
        // was tapped.
        assertEquals(4, app.server.state.reviews["p-1008"]!!.last().rating)
    }

    private fun openProductPage(): MainActivity {
        // Seeded before app.start so the page's first load already sees these reviews. Each has id
        // review-N for N from 0 to 5, rating 5, a timestamp of now in UTC with nanoseconds
        // dropped, and one photo URL under the server's base URL.
        app.server.state.reviews["p-1008"] = MutableList(6) {
            ShopState.Review("review-$it", 5, "Tasty $it", "Good cheese", "Sam", ZonedDateTime.now(ZoneOffset.UTC).withNano(0), false,
                photos = listOf("${app.server.baseUrl}images/review-$it.jpg"))
        }
        val main = app.start()
        val res = main.resources
        // Built from the app's own scheme, host and product path string resources, with p-1008 as
        // the id query parameter.
        val link = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}/${res.getString(R.string.path_route_product_id)}?id=p-1008"
        // setClass makes the intent explicit, so the link goes straight to UriInterceptorActivity.
        app.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, UriInterceptorActivity::class.java))
        // The activity that follows UriInterceptorActivity is expected to be MainActivity; the
        // cast fails the test if it is anything else.
        val page = app.follow() as MainActivity
        // Waiting for the name means every caller starts on a page whose product has loaded.
        app.await("the product's name") { drawnNode { it.text() == "Mature cheddar, 400 g" } }
        return page
    }

    /** The first clickable element inside [node]. */
    private fun clickableIn(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull(::clickableIn)

    /** Scrolls the product page until the element tagged [tag] is drawn. */
    private fun scrollTo(tag: String): SemanticsNode = app.await(tag) {
        // Returns the tagged node once it is drawn; otherwise it scrolls and yields null, relying
        // on app.await to run the block again.
        drawnNode { it.tag() == tag } ?: null.also {
            // Scrolls the first drawn node that has a ScrollBy action and a vertical scroll range
            // by 600 pixels downward (x 0, y 600); when no such node is drawn, nothing scrolls.
            drawnNode { SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
        }
    }
}
