/*
 * Declares the Retrofit endpoints for the content-experience service: one GET that exchanges an
 * optional earlier user id for a content-experience user id, and POST endpoints that report
 * tracking events such as placement loads, clicks, impressions, page views, add-to-cart and
 * product-detail redirects. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance builds this interface. The GET returns a parsed DTO, so a non-2xx status
 * throws an HttpException to the caller. The POSTs return the raw Response, so an error status
 * comes back as a value and does not throw.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network

import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.AdPlacementDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.ContentExperienceEventDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.ContentExperienceUserIdDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.RedirectToSponsoredProductDetailsRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageAddToCartRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageClicksRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageImpressionsRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantagePageViewRequestDto

import okhttp3.ResponseBody

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET

interface ContentExperienceApi {
    /**
     * Retrofit leaves a header out when its value is null, so a first-time caller sends no
     * ContentExperienceUserId header.
     */
    @GET("v1/content-experience-user-id")
    suspend fun getContentExperienceUserId(
        @Header("ContentExperienceUserId") oldContentExperienceUserId: String?,
    ): ContentExperienceUserIdDto

    /**
     * Carries clicks and impressions together in one DTO, separate from the per-kind client-events
     * endpoints below.
     */
    @POST("v1/clicks-and-impressions")
    suspend fun postContentExperienceEvent(
        @Body contentExperienceEvent: ContentExperienceEventDto,
    ): Response<ResponseBody>

    /**
     * The body is the list itself rather than a wrapper object, so the converter serialises it as
     * a top-level array.
     */
    @POST("v1/client-events/placement-loads")
    suspend fun postPlacementLoads(
        @Body body: List<AdPlacementDto>,
    ): Response<ResponseBody>

    @POST("v1/client-events/clicks")
    suspend fun postClicks(
        @Body body: VantageClicksRequestDto,
    ): Response<ResponseBody>

    @POST("v1/client-events/impressions")
    suspend fun postImpressions(
        @Body body: VantageImpressionsRequestDto,
    ): Response<ResponseBody>

    @POST("v1/client-events/page-view")
    suspend fun postPageView(
        @Body body: VantagePageViewRequestDto,
    ): Response<ResponseBody>

    @POST("v1/client-events/add-to-cart")
    suspend fun postAddToCart(
        @Body body: VantageAddToCartRequestDto,
    ): Response<ResponseBody>

    /**
     * Returns a raw Response like the other POSTs, so the caller has to inspect isSuccessful to
     * find out whether the redirect was recorded.
     */
    @POST("v1/client-events/redirect-to-product-details")
    suspend fun postRedirectToProductDetails(
        @Body body: RedirectToSponsoredProductDetailsRequestDto,
    ): Response<ResponseBody>
}
