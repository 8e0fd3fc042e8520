/*
 * Drives ProductReviewsRepository with real request, response and summary mappers over an
 * in-memory ReviewsService that returns one canned page and logs each fetch or submission as a
 * string. The tests compare that log, which shows the exact arguments the repository sent, and the
 * mapped domain result. All three dispatchers are Unconfined, so repository work runs on the
 * runBlocking thread and has finished by the time each call returns.
 */
package com.renmero.mobile.android.feature.product.reviews.data

import android.app.Application
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewHelpfulnessDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataSortOptionsDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewHelpfulnessDto
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.model.SubmitProductReview
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsRepositoryTest {

    /**
     * Each fetch is logged with nextPage and filter wrapped in brackets, so an empty string shows
     * as "[]" instead of vanishing from the log; the two helpfulness methods return fixed DTOs and
     * log nothing.
     */
    private class FakeReviewsService(private val page: ReviewsDto) : ReviewsService {
        val calls = mutableListOf<String>()
        override suspend fun getReviews(
            retailerProductId: String, sortOptionId: String, pageSize: Int, nextPage: String, filter: String,
        ): ReviewsDto = page.also { calls += "get:$retailerProductId:$sortOptionId:$pageSize:[$nextPage]:[$filter]" }
        override suspend fun submitReview(retailerProductId: String, review: SubmitReviewDto) {
            calls += "submit:$retailerProductId:${review.rating}:${review.headline}"
        }
        /**
         * Logs only the product id under its own prefix, so a submission routed here can never
         * satisfy an expectation of "submit:...".
         */
        override suspend fun submitReviewWithMedia(
            retailerProductId: String, review: SubmitReviewDto, mediaData: RequestBody?, media: List<MultipartBody.Part>,
        ) {
            calls += "submitWithMedia:$retailerProductId"
        }
        override suspend fun postReviewHelpfulness(reviewId: SubmitReviewHelpfulnessDto) =
            ReviewHelpfulnessDto(reviewId.reviewId, true, 3)
        override suspend fun updateReviewHelpfulness(reviewId: SubmitReviewHelpfulnessDto) =
            ReviewHelpfulnessDto(reviewId.reviewId, false, null)
    }

    /**
     * One review whose optional fields are all null, a three-entry histogram and a next-page token
     * of "p2", which the fetch test expects back after mapping.
     */
    private val page = ReviewsDto(
        reviews = listOf(
            ReviewsReviewDto(
                headline = "h", rating = 4, id = "r1", nickname = "n",
                createdDate = OffsetDateTime.parse("2024-01-02T10:00:00Z"), comments = null,
                retailerResponse = null, isVerifiedBuyer = true, helpfulVotes = null,
                customerFoundReviewHelpful = null, media = null,
            ),
        ),
        metadata = ReviewsMetadataDto(listOf(ReviewsMetadataSortOptionsDto("newest", "Newest", true)), nextPage = "p2"),
        ratingHistogram = listOf(5, 0, 2),
        reviewCount = 7,
        media = null,
    )

    /**
     * The flag lambda ignores which flag is asked for and returns uploadImages for every one; the
     * image processor gets the Robolectric application and the default Json instance.
     */
    private fun repository(service: ReviewsService, uploadImages: Boolean) = ProductReviewsRepository(
        reviewsApi = service,
        requestMapper = ReviewRequestMapper(),
        dispatcherProvider = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        responseMapper = ReviewDtoMapper(),
        reviewMapper = ReviewSummaryMapper(),
        featureFlags = IsFeatureEnabledUseCase { uploadImages },
        imageProcessor = ReviewImageProcessor(RuntimeEnvironment.getApplication(), Json),
    )

    @Test
    fun fetchReviewsSendsEmptyPagingAndFilterAndMapsThePage() = runBlocking {
        val service = FakeReviewsService(page)

        // Null nextPage and filter; the logged call below shows both are sent as empty strings.
        val result = repository(service, uploadImages = false).fetchReviews("p1", "newest", 10, null, null)

        assertEquals(listOf("get:p1:newest:10:[]:[]"), service.calls)
        // The histogram list becomes a map keyed by 1-based position: index 0 holding 5 becomes 1
        // to 5, and so on up to 3 to 2.
        assertEquals(mapOf(1 to 5, 2 to 0, 3 to 2), result.ratingHistogram)
        assertEquals(listOf(SortOption("newest", "Newest", true)), result.metadata.sortOptions)
        assertEquals("p2", result.metadata.nextPage)
        val review = result.reviews.single()
        // A null vote count and a null helpful flag come back as 0 and false, and null media as an
        // empty list, while a null retailer response stays null.
        assertEquals(0, review.helpfulVotes)
        assertEquals(false, review.customerFoundReviewHelpful)
        assertNull(review.retailerResponse)
        assertEquals(emptyList<Any>(), review.media)
    }

    @Test
    fun submitReviewUsesThePlainEndpointWhileImageUploadIsOff() = runBlocking {
        val service = FakeReviewsService(page)

        repository(service, uploadImages = false)
            .submitReview("p1", SubmitProductReview(5, "t", "text", "nick", emptyList()))

        // Rating 5 and headline "t" reach the plain endpoint, so the request mapper takes them
        // from the first two fields of SubmitProductReview.
        assertEquals(listOf("submit:p1:5:t"), service.calls)
    }
}
