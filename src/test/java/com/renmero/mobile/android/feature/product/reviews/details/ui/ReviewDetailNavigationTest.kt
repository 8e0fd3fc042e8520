package com.renmero.mobile.android.feature.product.reviews.details.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewMediaType
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMediaDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsReviewDto
import com.renmero.mobile.android.feature.product.reviews.list.ui.openProductReviews
import com.renmero.mobile.android.feature.product.reviews.list.ui.standInReviews
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewUiTestTags
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import java.time.OffsetDateTime
import java.time.ZoneOffset
import localserver.LocalServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The review details sheet of the product page's graph: tapping a photo of a review on the page opens it, and the sheet
 * comes back when the screen is restored from its saved state in a new process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ReviewDetailNavigationTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aReviewPhotoOpensTheReviewDetails() {
        openReviewDetails()
    }

    @Test
    fun theReviewDetailsComeBackWhenTheScreenIsRestoredFromItsSavedState() {
        val host = openReviewDetails()
        val saved = Bundle()
        host.pause().stop().saveInstanceState(saved).destroy()

        // A new process: the sheet is restored before the page's reviews are loaded again.
        Robolectric.buildActivity(HiltHostActivity::class.java).setup(saved)

        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("review_detail_screen_title").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens the details of the product page's one review with a photo by tapping the photo; gives the host's controller. */
    private fun openReviewDetails(): ActivityController<HiltHostActivity> {
        // The stand-in keeps no review photos: the page's reviews come from a service whose one review has one.
        standInReviews(server, 1)
        val review = ReviewsReviewDto(
            "Tasty", 5, "r1", "Sam", OffsetDateTime.of(2026, 3, 1, 10, 0, 0, 0, ZoneOffset.UTC), "Good cheese", null, true, 0, false,
            listOf(ReviewsMediaDto("r1", "https://img.example/r1.jpg", ReviewMediaType.IMAGE, "The cheese")),
        )
        val reviews = fake<ReviewsService> { name, _ ->
            if (name == "getReviews") ReviewsDto(listOf(review), ReviewsMetadataDto(emptyList(), null), listOf(0, 0, 0, 0, 1), 1, null) else null
        }
        val photo = ReviewUiTestTags.INSTANCE.reviewImageTestTag(0)
        val host = openProductReviews(composeRule, server, reviews, photo)

        composeRule.onNodeWithTag(photo, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)

        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("review_detail_screen_title").fetchSemanticsNodes().isNotEmpty() }
        return host
    }
}
