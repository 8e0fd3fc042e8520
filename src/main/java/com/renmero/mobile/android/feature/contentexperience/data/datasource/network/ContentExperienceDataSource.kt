/*
 * Wraps ContentExperienceApi for the data layer and turns every call into a suspend function.
 * Fetching the user id never fails outward: any error except coroutine cancellation is logged and
 * turns into null. The send methods forward their DTO and drop the Response, so an HTTP error
 * status goes unnoticed. Exceptions such as I/O failures are not caught there and reach the
 * caller.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network

import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.AdPlacementDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.ContentExperienceEventDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.RedirectToSponsoredProductDetailsRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageAddToCartRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageClicksRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageImpressionsRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantagePageViewRequestDto

import java.util.concurrent.CancellationException

import timber.log.Timber
import javax.inject.Inject

class ContentExperienceDataSource @Inject constructor(private val api: ContentExperienceApi) {

    /**
     * Returns null whenever the request or parsing fails, for example a non-2xx status that
     * surfaces as an HttpException. A null result therefore cannot be told apart from a service
     * that sent no id.
     */
    suspend fun fetchContentExperienceUserId(oldContentExperienceUserId: String?): String? =
        try {
            api.getContentExperienceUserId(oldContentExperienceUserId).contentExperienceUserId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The message is logged without the exception, so the cause of the failure is not
            // recorded.
            Timber.d("failed to get contentExperienceUserId")
            null
        }

    suspend fun sendPlacementLoads(placementLoads: List<AdPlacementDto>) {
        // The returned Response is discarded, and a 4xx or 5xx status finishes this call normally.
        api.postPlacementLoads(placementLoads)
    }

    suspend fun sendContentExperienceEvent(contentExperienceEvent: ContentExperienceEventDto) {
        api.postContentExperienceEvent(contentExperienceEvent)
    }

    /**
     * Has no try/catch, unlike fetchContentExperienceUserId, so a network exception propagates to
     * the caller. The same applies to every send method below.
     */
    suspend fun sendAddToCart(request: VantageAddToCartRequestDto) {
        api.postAddToCart(request)
    }

    suspend fun sendClick(clicks: VantageClicksRequestDto) {
        api.postClicks(clicks)
    }

    suspend fun sendImpression(impressions: VantageImpressionsRequestDto) {
        api.postImpressions(impressions)
    }

    suspend fun sendPageView(pageView: VantagePageViewRequestDto) {
        api.postPageView(pageView)
    }

    suspend fun sendRedirectToProductDetails(redirect: RedirectToSponsoredProductDetailsRequestDto) {
        api.postRedirectToProductDetails(redirect)
    }
}
