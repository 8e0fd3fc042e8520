/*
 * Runs review network calls on the IO dispatcher and converts between domain models and DTOs
 * through the injected mappers. Submitting maps the review to a DTO first, then the
 * UPLOAD_IMAGES_TO_REVIEWS flag decides whether it is posted alone or sent with its media, which
 * ReviewImageProcessor turns into multipart parts and whose cache folders it clears afterwards.
 * Both helpfulness calls send a DTO holding only the review id and map the reply with the summary
 * mapper.
 */
package com.renmero.mobile.android.feature.product.reviews.data

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewHelpfulnessDto
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.model.ReviewFilterType
import com.renmero.mobile.android.feature.product.reviews.domain.model.SubmitProductReview
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal class ProductReviewsRepository @Inject constructor(
    private val reviewsApi: ReviewsService,
    private val requestMapper: ReviewRequestMapper,
    private val dispatcherProvider: AppCoroutinesDispatchers,
    private val responseMapper: ReviewDtoMapper,
    private val reviewMapper: ReviewSummaryMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val imageProcessor: ReviewImageProcessor,
) {

    /**
     * Null paging and filter arguments become empty strings, so a first page with no filter sends
     * nextPage "" and filterType "".
     */
    suspend fun fetchReviews(
        retailerProductId: String,
        sortOptionId: String,
        pageSize: Int,
        nextPage: String?,
        filterType: ReviewFilterType?,
    ) = withContext(dispatcherProvider.io) {
        val reviewsResponse = reviewsApi.getReviews(
            retailerProductId,
            sortOptionId,
            pageSize,
            nextPage.orEmpty(),
            filterType?.toString().orEmpty(),
        )
        responseMapper.toReviewsPage(reviewsResponse)
    }

    /**
     * The flag is read on every call, and the method returns whatever the chosen branch returns;
     * with the flag off, review.media is not sent.
     */
    suspend fun submitReview(
        retailerProductId: String,
        review: SubmitProductReview,
    ) = withContext(dispatcherProvider.io) {
        val reviewDto = requestMapper.toDto(
            review,
        )
        // A failed media upload is thrown again here rather than returned as a failed Result.
        if (featureFlags.isEnabled(FeatureFlag.UPLOAD_IMAGES_TO_REVIEWS)) {
            uploadReviewImages(
                productId = retailerProductId,
                reviewDto = reviewDto,
                images = review.media,
            )
        } else {
            reviewsApi.submitReview(
                retailerProductId = retailerProductId,
                review = reviewDto,
            )
        }
    }

    /**
     * Sends a helpfulness DTO through updateReviewHelpfulness and maps the reply together with the
     * same id.
     */
    suspend fun getReview(reviewId: String) = withContext(dispatcherProvider.io) {
        reviewMapper.toDomain(
            reviewId,
            reviewsApi.updateReviewHelpfulness(
                reviewId = SubmitReviewHelpfulnessDto(
                    reviewId = reviewId,
                ),
            ),
        )
    }

    /**
     * Same shape as getReview, but through postReviewHelpfulness.
     */
    suspend fun fetchReview(reviewId: String) = withContext(dispatcherProvider.io) {
        reviewMapper.toDomain(
            reviewId,
            reviewsApi.postReviewHelpfulness(
                reviewId = SubmitReviewHelpfulnessDto(
                    reviewId = reviewId,
                ),
            ),
        )
    }

    private suspend fun uploadReviewImages(
        productId: String,
        reviewDto: SubmitReviewDto,
        images: List<WriteProductReviewImage>,
    ): Result<Unit> {
        // metaPart is null only for an empty image list, and parts can be shorter than images when
        // some could not be decoded.
        val (metaPart, parts) = imageProcessor.prepareImages(images)

        // Cancellation is rethrown as is; any other failure becomes a failed result.
        val result = try {
            reviewsApi.submitReviewWithMedia(
                retailerProductId = productId,
                review = reviewDto,
                mediaData = metaPart,
                media = parts,
            )
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Success deletes the whole cache folder, which contains the image folder; failure deletes
        // only the image folder and rethrows, so a returned Result is always a success.
        return result
            .onSuccess { imageProcessor.clearCacheDirectory() }
            .onFailure {
                imageProcessor.clearImageDirectory()
                throw it
            }
    }
}
