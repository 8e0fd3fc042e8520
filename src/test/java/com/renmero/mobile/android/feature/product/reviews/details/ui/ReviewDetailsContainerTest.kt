/*
 * Drives ReviewDetailsContainer in three setups. The first two pass a fixed ProductReviewsState
 * and a ProductReviewsCallbacks built by fake, which either logs each callback or ignores it. The
 * third builds the real chain of a ReviewsService from fake, ProductReviewsRepository, the fetch,
 * summary and report use cases, ReviewsStateReducer and ReviewsViewModel. It loads the first page
 * through the view model, then hands the view model itself to the sheet as its callbacks. Order
 * matters there: the state given to the sheet is read only after the first load has settled.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewMediaType
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMediaDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.FetchReviewsUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.LoadReviewSummaryUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.ReportReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiMapper
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsStateReducer
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsCallbacks
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The review detail sheet: it opens on the tapped review, next moves on, closing reports the review shown, and reaching the last loaded review loads the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewDetailsContainerTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is applied before composeRule and removed after
     * it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Each review has rating 4 and one image whose URL ends in its id, so reviews with equal ids
     * are equal models.
     */
    private fun review(id: String, title: String) =
        ProductReviewUiModel(id, 4, title, null, "1 Mar", "Sam", images = listOf(ReviewImage("https://img.example/$id", null)))

    @Test
    fun nextMovesOnAndCloseReportsTheShownReview() {
        val app = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        // Logs a call as its name, or its name followed by ":" and the arguments joined with ", ";
        // closing on "r2" therefore logs "onCloseReview:r2". Every callback returns null.
        val actions = fake<ProductReviewsCallbacks> { name, args -> calls += "$name${args?.joinToString(prefix = ":") ?: ""}"; null }
        val reviews = listOf(review("r1", "Crisp"), review("r2", "Sweet"))
        var closed = 0
        composeRule.setContent {
            OspThemeContent {
                ReviewDetailsContainer("r1", 0, ProductReviewsState(reviews = reviews, reviewsCount = 2), reviews, actions) { closed++ }
            }
        }
        // Builds the expected pagination title from the same string resource with the 1-based
        // position and the total of 2, so the check follows whatever wording the resource has.
        val title = { index: Int -> app.getString(R.string.account_reviews_place_and_pagination, index, 2) }

        composeRule.onNodeWithText(title(1)).assertExists()
        composeRule.onNodeWithTag("review_detail_screen_next_button").performClick()
        composeRule.onNodeWithText(title(2)).assertExists()
        composeRule.onNodeWithText("Sweet").assertExists()
        composeRule.onNodeWithTag("bottom_sheet_title_close_button").performClick()

        // Only callbacks starting with onNext or onClose are compared, in order; the close reports
        // r2, the review on screen, not r1, the one the sheet opened on.
        assertEquals(listOf("onNextReview", "onCloseReview:r2"), calls.filter { it.startsWith("onNext") || it.startsWith("onClose") })
        // The dismiss lambda runs once, on top of the onCloseReview callback.
        assertEquals(1, closed)
    }

    @Test
    fun withEveryReviewLoadedNextKeepsTheButtonsOnTheSecondReview() {
        val actions = fake<ProductReviewsCallbacks> { _, _ -> null }
        val reviews = listOf(review("r1", "Crisp"), review("r2", "Sweet"), review("r3", "Tart"))
        composeRule.setContent {
            OspThemeContent {
                // The sheet opens on r1 with every review of the count already loaded and the last
                // page marked as reached.
                ReviewDetailsContainer("r1", 0, ProductReviewsState(reviews = reviews, reviewsCount = 3, lastPageReached = true), reviews, actions) {}
            }
        }

        composeRule.onNodeWithTag("review_detail_screen_next_button").performClick()

        // Review 2 is neither the first nor the last: previous and next stay available.
        composeRule.onNodeWithText("Sweet").assertExists()
        composeRule.onNodeWithTag("review_detail_screen_next_button").assertExists()
    }

    @Test
    fun openedOnTheLastLoadedReviewTheNextPageLoads() {
        val pages = mutableListOf<String>()
        // Records the fourth argument of each getReviews call, which by the interface's parameter
        // order is the nextPage token. Every fetch returns reviews r1 and r2, next page "p2" and a
        // total count of 4, so after one page two reviews remain unloaded; any other service call
        // returns null.
        val service = fake<ReviewsService> { name, args ->
            if (name == "getReviews") {
                pages += args!![3] as String
                val media = { id: String -> listOf(ReviewsMediaDto(id, "https://img.example/$id", ReviewMediaType.IMAGE, null)) }
                // Each review carries one image and a fixed UTC creation time.
                val dto = { id: String -> ReviewsReviewDto("t$id", 4, id, "Sam", OffsetDateTime.of(2026, 3, 1, 10, 0, 0, 0, ZoneOffset.UTC), null, null, true, 0, false, media(id)) }
                ReviewsDto(listOf(dto("r1"), dto("r2")), ReviewsMetadataDto(emptyList(), "p2"), listOf(0, 0, 0, 2, 0), 4, null)
            } else null
        }
        val flags = IsFeatureEnabledUseCase { false }
        // Main.immediate for every dispatcher keeps loading on the main looper, which
        // runOnUiThread and waitForIdle drive.
        val main = Dispatchers.Main.immediate
        val repository = ProductReviewsRepository(
            service, ReviewRequestMapper(), AppCoroutinesDispatchers(main, main, main), ReviewDtoMapper(), ReviewSummaryMapper(), flags,
            ReviewImageProcessor(RuntimeEnvironment.getApplication(), Json),
        )
        // Answers "d MMM" for getDateFormat and an empty string for anything else the formatter
        // asks.
        val format = fake<DateAndTimePresentationFormat> { name, _ -> if (name == "getDateFormat") "d MMM" else "" }
        // The formatter is fixed to the UK locale and a UTC system zone, so review dates don't
        // depend on the machine running the test.
        val formatter = DateTimeFormatter2(LocaleProvider { Locale.UK }, format, fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneOffset.UTC else null }, fake())
        // The view model reads product "p1" from the "productDetailsArgs" entry of its
        // SavedStateHandle; each id it asks for comes from a random UUID.
        val viewModel = ReviewsViewModel(
            SavedStateHandle(mapOf("productDetailsArgs" to ProductDetailsArgs("p1", AnalyticsProductListData(null, 0)))),
            FetchReviewsUseCase(repository), LoadReviewSummaryUseCase(repository), ReportReviewUseCase(repository),
            ReviewsStateReducer(ProductReviewUiMapper(flags, formatter), flags), { UUID.randomUUID() },
        )
        // The first fetch starts from onScreenLaunched on the UI thread; waitForIdle lets it
        // finish before the state is read.
        composeRule.runOnUiThread { viewModel.onScreenLaunched() }
        composeRule.waitForIdle()
        val state = viewModel.uiStateFlow.value

        // Opened on r2, the last of the two loaded reviews, with the view model receiving the
        // sheet's callbacks.
        composeRule.setContent { OspThemeContent { ReviewDetailsContainer("r2", 0, state, state.reviews, viewModel) {} } }
        composeRule.waitForIdle()

        // The tapped review is the last one loaded and more are left: the sheet asks for the next page.
        assertEquals(listOf("", "p2"), pages)
    }
}
