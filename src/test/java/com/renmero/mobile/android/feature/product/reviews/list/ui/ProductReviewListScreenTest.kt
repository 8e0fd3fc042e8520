package com.renmero.mobile.android.feature.product.reviews.list.ui

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewHelpfulnessDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewHelpfulnessDto
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.FetchReviewsUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.LoadReviewSummaryUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.ReportReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiMapper
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewUiTestTags
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsStateReducer
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The product's reviews list (a destination of the product details graph): on launch the screen asks
 * the reviews view model for the first page, which the reviews API answers, and the review shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewListScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /** The reviews API: one page with one review. */
    private class FakeReviewsService : ReviewsService {
        val requestedProducts = mutableListOf<String>()

        override suspend fun getReviews(
            retailerProductId: String,
            sortOptionId: String,
            pageSize: Int,
            nextPage: String,
            filter: String,
        ): ReviewsDto {
            requestedProducts += retailerProductId
            val review = ReviewsReviewDto(
                "Fresh and crisp", 5, "r1", "Sam", OffsetDateTime.of(2026, 3, 1, 10, 0, 0, 0, ZoneOffset.UTC),
                "Good apples", null, true, 2, false, null,
            )
            return ReviewsDto(listOf(review), ReviewsMetadataDto(emptyList(), null), listOf(0, 0, 0, 0, 1), 1, null)
        }

        override suspend fun submitReview(retailerProductId: String, review: SubmitReviewDto) = error("not used")

        override suspend fun submitReviewWithMedia(
            retailerProductId: String,
            review: SubmitReviewDto,
            mediaData: RequestBody?,
            media: List<MultipartBody.Part>,
        ) = error("not used")

        override suspend fun postReviewHelpfulness(reviewId: SubmitReviewHelpfulnessDto): ReviewHelpfulnessDto = error("not used")

        override suspend fun updateReviewHelpfulness(reviewId: SubmitReviewHelpfulnessDto): ReviewHelpfulnessDto = error("not used")
    }

    private val zone = ZoneId.of("Europe/London")
    private val time = object : TimeProvider {
        private val now = ZonedDateTime.of(2026, 3, 10, 9, 0, 0, 0, zone)
        override fun currentTimeMillis() = now.toInstant().toEpochMilli()
        override fun today(): LocalDate = now.toLocalDate()
        override fun now(): ZonedDateTime = now
        override fun nowIn(zone: ZoneId): ZonedDateTime = now.withZoneSameInstant(zone)
        override fun nowWithOffset(): OffsetDateTime = now.toOffsetDateTime()
        override fun systemZone(): ZoneId = zone
        override fun is24HourFormat() = true
    }
    private val format = object : DateAndTimePresentationFormat {
        override val timeFormat = "HH:mm"
        override val dayOfWeekFormat = "EEE"
        override val dateFormat = "d MMM"
        override val timeSpanSeparator = "-"
        override val dateSeparator = ", "
        override val dayNameFormat = "EEEE"
        override val tomorrowLabel = "TOMORROW"
        override val todayLabel = "TODAY"
        override fun formatDayAndTime(timeFormatted: String, dateFormatted: String) = "$dateFormatted $timeFormatted"
        override fun formatTimeSpanWithDate(timeSpanFormatted: String, dateFormatted: String) = "$dateFormatted $timeSpanFormatted"
        override fun formatTimeRange(startFormatted: CharSequence, endFormatted: CharSequence) = "$startFormatted-$endFormatted"
        override fun formatTimeRangeText(startFormatted: String, endFormatted: String) = "$startFormatted-$endFormatted"
        override fun getCurrentDateTime(dateTimeZone: DateTimeZone): DateTime = DateTime(0L, dateTimeZone)
    }

    @Test
    fun launchLoadsTheFirstPageAndShowsItsReview() {
        val service = FakeReviewsService()
        val flags = com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase { false }
        val main = Dispatchers.Main.immediate
        val repository = ProductReviewsRepository(
            service, ReviewRequestMapper(), AppCoroutinesDispatchers(main, main, main), ReviewDtoMapper(),
            ReviewSummaryMapper(), flags, ReviewImageProcessor(ApplicationProvider.getApplicationContext(), Json),
        )
        val formatter = DateTimeFormatter2(
            LocaleProvider { Locale.UK }, format, time,
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        val viewModel = ReviewsViewModel(
            SavedStateHandle(mapOf("productDetailsArgs" to ProductDetailsArgs("p1", AnalyticsProductListData(null, 0)))),
            FetchReviewsUseCase(repository), LoadReviewSummaryUseCase(repository), ReportReviewUseCase(repository),
            ReviewsStateReducer(ProductReviewUiMapper(flags, formatter), flags),
            { UUID.randomUUID() },
        )

        composeRule.setContent {
            AppTheme {
                val state by viewModel.uiStateFlow.collectAsState()
                ProductReviewListScreen(callbacks = viewModel, state = { state }, productName = null, onNavigate = { })
            }
        }
        composeRule.waitForIdle()

        assertEquals(listOf("p1"), service.requestedProducts)
        composeRule.onNodeWithTag(ReviewUiTestTags.INSTANCE.reviewItemTestTag(0)).assertExists()
    }
}
