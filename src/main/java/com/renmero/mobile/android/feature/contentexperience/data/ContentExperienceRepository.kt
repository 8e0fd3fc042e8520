/*
 * Implements the content-experience repository interface by turning each call into either a
 * network request or a read or write of locally stored ids. Placement loads, redirects,
 * add-to-cart, mapped events, page views, impressions and clicks go to networkDataSource, while
 * the content-experience id and the experimentation user id are read from and written to
 * localDataSource. Only the local writes and the user-id fetch are wrapped in the IO dispatcher
 * here. Clicks carry a position taken from analyticsIds.
 */
package com.renmero.mobile.android.feature.contentexperience.data

import com.renmero.mobile.android.core.analytics.events.AdPlacement
import com.renmero.mobile.android.core.analytics.events.PageViewEvent2
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.contentexperience.analytics.StringIndexer
import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.ContentExperienceDataSource
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.AdPlacementDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.RedirectToSponsoredProductDetailsRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.RenderedProduct
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageAddToCartRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageClicksRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageImpressionsRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantagePageViewProductDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantagePageViewRequestDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto.VantageTrackingDto
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.mapper.ContentExperienceEventMapper
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class ContentExperienceRepository @Inject constructor(
    private val networkDataSource: ContentExperienceDataSource,
    private val localDataSource: LocalUserDataSource,
    private val networkMapper: ContentExperienceEventMapper,
    private val analyticsIds: StringIndexer,
    private val dispatchers: AppCoroutinesDispatchers,
) : com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository {

    /**
     * The list is cast without checking element types, so callers must pass AdPlacement items. An
     * empty list sends nothing. Each placement becomes one DTO, for example renderedProductIds
     * ["a", "b"] gives two RenderedProduct entries, while null ids stay null rather than an empty
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun syncItems(items: List<*>) {
        val placements = items as List<AdPlacement>
        if (placements.isNotEmpty()) {
            val data = placements.map { placement ->
                AdPlacementDto(
                    placementTrackId = placement.placementTrackId,
                    renderedProducts = placement.renderedProductIds?.map { id -> RenderedProduct(retailerProductId = id) },
                )
            }
            networkDataSource.sendPlacementLoads(data)
        }
    }

    /**
     * Sends a redirect request that carries only the placement track id.
     */
    override suspend fun loadContent(placementTrackId: String) {
        networkDataSource.sendRedirectToProductDetails(RedirectToSponsoredProductDetailsRequestDto(placementTrackId))
    }

    /**
     * Returns the locally stored content-experience id, or null if none has been stored yet.
     */
    override fun getBaseUrl(): String? = localDataSource.contentExperienceId

    /**
     * The placement track id is sent as contentType and productPosition as quantity in the
     * add-to-cart request.
     */
    override suspend fun saveProgress(placementTrackId: String, productTrackId: String, productPosition: Int) {
        networkDataSource.sendAddToCart(
            VantageAddToCartRequestDto(
                contentType = placementTrackId,
                trackId = productTrackId,
                quantity = productPosition,
            )
        )
    }

    /**
     * The event is first converted by networkMapper, then sent.
     */
    override suspend fun trackEvent(event: ContentExperienceEvent) {
        networkDataSource.sendContentExperienceEvent(networkMapper.toDto(event))
    }

    /**
     * Stores the given value as the experimentation user id, switching to the IO dispatcher for
     * the write.
     */
    override suspend fun deleteItem(experimentationUserId: String) {
        withContext(dispatchers.io) { localDataSource.setExperimentationUserId(experimentationUserId) }
    }

    override fun getSessionId(): String? = localDataSource.experimentationUserId

    /**
     * Builds a page-view request with exactly one product taken from the event, and uses the name
     * of pageType as the page type string.
     */
    override suspend fun sendAnalytics(pageViewEvent: PageViewEvent2, timestamp: String) {
        networkDataSource.sendPageView(
            VantagePageViewRequestDto(
                pageType = pageViewEvent.pageType.name,
                products = listOf(
                    VantagePageViewProductDto(
                        retailerProductId = pageViewEvent.retailerProductId,
                        price = pageViewEvent.productRating,
                        quantityInBasket = pageViewEvent.bopAmountInBasket,
                        available = pageViewEvent.bopAvailability
                    )
                ),
                timestamp = timestamp,
            )
        )
    }

    /**
     * The list is cast unchecked to strings, so callers must pass product track ids; an empty list
     * sends no impression request.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun updateItems(placementTrackId: String, items: List<*>) {
        val productTrackIds = items as List<String>
        if (productTrackIds.isNotEmpty()) {
            networkDataSource.sendImpression(
                impressions = VantageImpressionsRequestDto(placementTrackId, productTrackIds),
            )
        }
    }

    /**
     * Asks the network for a user id based on the old one, on the IO dispatcher; the result may be
     * null.
     */
    override suspend fun getItem(oldContentExperienceUserId: String): String? =
        withContext(dispatchers.io) { networkDataSource.fetchContentExperienceUserId(oldContentExperienceUserId) }

    /**
     * Stores the value as the content-experience id on the IO dispatcher, returning whatever the
     * local setter returns.
     */
    override suspend fun removeItem(contentExperienceUserId: String) =
        withContext(dispatchers.io) { localDataSource.setContentExperienceId(contentExperienceUserId) }

    /**
     * Sends a click with a single tracking entry, whose second value is what analyticsIds returns
     * for productTrackId.
     */
    override suspend fun renameItem(placementTrackId: String, productTrackId: String) {
        val index = analyticsIds.indexFor(productTrackId)
        networkDataSource.sendClick(
            clicks = VantageClicksRequestDto(
                placementTrackId,
                listOf(
                    VantageTrackingDto(
                        productTrackId,
                        index
                    )
                )
            ),
        )
    }
}
