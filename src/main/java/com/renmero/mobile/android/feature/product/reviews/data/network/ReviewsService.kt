/*
 * Retrofit endpoints for a product's reviews: paged reading, plain and multipart submission, and
 * helpfulness votes. Each is a suspend call run from a coroutine, and HTTP errors are thrown as
 * exceptions.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network

import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewHelpfulnessDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewHelpfulnessDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ReviewsService {
    /**
     * All four query values are non-null, so every request sends them; nextPage is a string token,
     * not a number.
     */
    @GET("v1/products/{retailerProductId}/reviews")
    suspend fun getReviews(
        @Path("retailerProductId") retailerProductId: String,
        @Query("sortOptionId") sortOptionId: String,
        @Query("pageSize") pageSize: Int,
        @Query("nextPage") nextPage: String,
        @Query("filter") filter: String,
    ): ReviewsDto

    @POST("v1/products/{retailerProductId}/reviews")
    suspend fun submitReview(
        @Path("retailerProductId") retailerProductId: String,
        @Body review: SubmitReviewDto,
    )

    /**
     * The media variant uses the v2 path; a null mediaData part is left out of the body, and each
     * media element must carry its own part name.
     */
    @Multipart
    @POST("v2/products/{retailerProductId}/reviews")
    suspend fun submitReviewWithMedia(
        @Path("retailerProductId") retailerProductId: String,
        @Part("submitReviewDto") review: SubmitReviewDto,
        @Part("submitMediaDataDto") mediaData: RequestBody?,
        @Part media: List<MultipartBody.Part>,
    )

    /**
     * The POST and PUT calls send the same body to the same path; only the HTTP method differs.
     */
    @POST("v1/reviews/helpfulness")
    suspend fun postReviewHelpfulness(
        @Body reviewId: SubmitReviewHelpfulnessDto,
    ): ReviewHelpfulnessDto

    @PUT("v1/reviews/helpfulness")
    suspend fun updateReviewHelpfulness(
        @Body reviewId: SubmitReviewHelpfulnessDto,
    ): ReviewHelpfulnessDto
}
