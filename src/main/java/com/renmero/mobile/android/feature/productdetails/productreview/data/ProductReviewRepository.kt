/*
 * Fetches, submits and translates product reviews through the REST client, and the injected
 * mappers convert between DTOs and domain models. Each call moves to the IO dispatcher with
 * withContext, so callers may suspend from the main thread, and the mapping runs on that
 * dispatcher as well. Reads call the client first and then the mapper. Posting runs in the other
 * order and turns the domain review into a DTO before it is sent. Errors from the client or the
 * mappers are not caught here and reach the caller.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.data

import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.ProductReviewRestClient
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.mapper.ReviewTranslationDtoMapper
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.mapper.ReviewsDtoMapper
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.mapper.SubmitProductReviewDtoMapper
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReviewTranslation
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReviews
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.SubmitProductReview
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
internal class ProductReviewRepository(
    private val restClient: ProductReviewRestClient,
    private val submitProductReviewDtoMapper: SubmitProductReviewDtoMapper,
    private val dispatchers: AppCoroutinesDispatchers,
    private val reviewsDtoMapper: ReviewsDtoMapper,
    private val reviewTranslationDtoMapper: ReviewTranslationDtoMapper
) {

    /**
     * sort, page and q are passed to the client unchanged, and the response is mapped into
     * ProductReviews.
     */
    suspend fun getProductReviews(productId: RetailerProductReference, sort: String, page: Int, q: String): ProductReviews = withContext(dispatchers.io) {
        restClient.getProductReviews(productId, sort, page, q)
            .let { reviewsDtoMapper.map(it) }
    }

    /**
     * The function is declared to return Unit, so whatever the client's post call returns is
     * thrown away.
     */
    suspend fun postProductReview(productId: RetailerProductReference, review: SubmitProductReview): Unit = withContext(dispatchers.io) {
        submitProductReviewDtoMapper.map(review)
            .let { restClient.postProductReview(productId, it) }
    }

    suspend fun getProductReviewTranslation(reviewId: String, language: String): ProductReviewTranslation = withContext(dispatchers.io) {
        // The client response is fetched first as the inner argument. The mapper then gets
        // reviewId along with it.
        reviewTranslationDtoMapper.map(reviewId, restClient.getReviewTranslation(reviewId, language))
    }
}
