/*
 * Sends advertisement analytics through EventIdProvider.createEventId and builds ad placement
 * lists from mixed screen content. Impression and in-grid module events go through
 * reportAnalyticsEvent, which can drop repeats by remembering string keys in impressionKeys.
 * flush() empties that set, so a repeat is reported again only after it. Click and popup close
 * events bypass that set, and clicks return the UUID that createEventId gives back. Three methods
 * pick AdPlacement values out of an untyped list, and deleteEvents sends such a list as one
 * VantageAdPlacementEvent; each public method taking a pageViewId does nothing, or returns null
 * for clicks, when it is null.
 */
package com.renmero.mobile.android.feature.advertisement.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.AdPlacement
import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.VantageAdPlacementEvent
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerClickedEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerImpressionEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.PopupBannerCloseEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.RecipeAdBannerClickEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.RecipeAdBannerImpressionEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.RecipeCollectionAdBannerClickEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.RecipeCollectionAdBannerImpressionEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule.InGridModuleAnalyticsData
import com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule.InGridModulePageComponentEvent
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement as AdvertisementPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisementEventData
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner
import timber.log.Timber
import java.util.UUID

class AdvertisementAnalyticsTracker @javax.inject.Inject constructor(
    private val eventIdProvider: EventIdProvider,
    private val urlTransformer: StringTransformer
) : AdvertisementAnalytics {

    /**
     * Keys of events already sent with deduplication on, shared by impression and in-grid module
     * reports; it grows with each new key and is emptied only by flush().
     */
    private val impressionKeys = hashSetOf<String>()

    /**
     * Picks the event type from the banner's runtime class: recipe and collection banners get
     * their own impression events, any other advert gets a BannerImpressionEvent plus a second
     * ad-placement event when bannerTrait is set.
     */
    override fun reportBannerImpression(
        pageViewId: UUID?,
        banner: Advertisement,
        listName: String?,
        bannerDataSource: String?,
        bannerTrait: String?,
        adPlacement: AdvertisementPlacement?,
        offerListName: String,
        position: Int?,
        shouldDeduplicate: Boolean,
        offerListId: String?,
        collectionType: String?
    ) {
        // With no page view nothing is sent and no key is recorded, so a later call with a page
        // view still reports.
        if (pageViewId != null) {
            // Recipe and collection keys are the banner id followed by the pageViewId text, so
            // with deduplication banner b1 shown twice in one page view before flush() yields one
            // impression, while a new page view reports it again; a missing position becomes index
            // 0.
            when (banner) {
                is RecipeBanner ->
                    reportAnalyticsEvent(
                        event = RecipeAdBannerImpressionEvent(
                            pageViewId = pageViewId,
                            banner = banner,
                            list = offerListName,
                            index = position ?: 0,
                            gridId = offerListId
                        ),
                        shouldDeduplicate = shouldDeduplicate,
                        key = banner.id + pageViewId
                    )
                is CollectionBanner ->
                    reportAnalyticsEvent(
                        event = RecipeCollectionAdBannerImpressionEvent(
                            banner = banner,
                            pageViewId = pageViewId,
                            list = offerListName,
                            index = position ?: 0,
                            gridId = offerListId
                        ),
                        shouldDeduplicate = shouldDeduplicate,
                        key = banner.id + pageViewId
                    )
                else -> {
                    // Here position stays nullable as sequence, and analyticsLink is the action
                    // link, or the description when the action or its link is null, shortened by
                    // urlTransformer.
                    val event = BannerImpressionEvent(
                        banner = banner,
                        pageViewId = pageViewId,
                        bannerLocation = adPlacement,
                        imgUrl = listName,
                        trackId = bannerDataSource,
                        analyticsLink = urlTransformer.transform(banner.action?.link ?: banner.description),
                        sequence = position,
                        gridId = offerListId,
                        gridCampaignId = collectionType,
                        contentType = AnalyticsEventType.ADVERT
                    )
                    // This key uses the event's sessionId instead of the pageViewId argument.
                    reportAnalyticsEvent(
                        event = event,
                        shouldDeduplicate = shouldDeduplicate,
                        key = event.banner.id + event.sessionId
                    )
                    // The trait event reuses every field except trackId and contentType; its key
                    // starts with "ad-placement-" and ends with the trait, keeping it apart from
                    // the advert key so both pass deduplication independently.
                    if (bannerTrait != null) {
                        val adPlacementEvent = BannerImpressionEvent(
                            banner = banner,
                            pageViewId = pageViewId,
                            bannerLocation = adPlacement,
                            imgUrl = listName,
                            trackId = bannerTrait,
                            analyticsLink = urlTransformer.transform(banner.action?.link ?: banner.description),
                            sequence = position,
                            gridId = offerListId,
                            gridCampaignId = collectionType,
                            contentType = AnalyticsEventType.AD_PLACEMENT
                        )
                        reportAnalyticsEvent(
                            event = adPlacementEvent,
                            shouldDeduplicate = shouldDeduplicate,
                            key = "ad-placement-" + adPlacementEvent.sessionId + bannerTrait
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps ProductsAdBanner items that have at least one image and a deeplink, one placement per
     * distinct deeplink with no product ids; e.g. two banners sharing deeplink d plus one without
     * images give a single AdPlacement(d, null).
     */
    override fun loadEvents(list: List<*>): List<AdPlacement> = list
        .asSequence()
        .filterIsInstance<ProductsAdBanner>()
        .filter { it.images.isNotEmpty() }
        .mapNotNull { it.deeplink }
        .distinct()
        .map { AdPlacement(it, null) }
        .toList()

    /**
     * Each Cluster with a placementTrackId yields exactly one AdPlacement listing the
     * retailerProductIds of its featured products whose campaign source is sponsored, an empty
     * list if none qualify; clusters without a track id add nothing.
     */
    override fun convertEvents(list: List<*>): List<AdPlacement> = list.filterIsInstance<Cluster>().flatMap { cluster ->
        cluster.products.filterIsInstance<ProductItem>().filter { it.isFeatured && it.featuredProductCampaign?.source?.isSponsored == true }
            .let { promotedFeaturedProducts ->
                cluster.placementTrackId?.let { placementTrackId ->
                    listOf(
                        AdPlacement(
                            placementTrackId,
                            promotedFeaturedProducts.map { it.retailerProductId }
                        )
                    )
                } ?: emptyList()
            }
    }

    /**
     * Looks inside InGridModule items for ImageAdvertBanner entries with a non-empty name and a
     * format value, giving one placement per distinct format value.
     */
    override fun prepareEvents(list: List<*>): List<AdPlacement> = list
        .asSequence()
        .filterIsInstance<InGridModule>()
        .flatMap { it.items }
        .filterIsInstance<ImageAdvertBanner>()
        .filter { it.name.isNotEmpty() }
        .mapNotNull { it.format?.value }
        .distinct()
        .map { AdPlacement(it, null) }
        .toList()

    /**
     * Sends everything in one event; an empty list sends nothing, while a non-empty list is still
     * reported after keeping only its AdPlacement elements.
     */
    override fun deleteEvents(list: List<*>) {
        if (list.isEmpty()) {
            return
        }
        Timber.d("Reporting VantageAdPlacementEvent.")
        eventIdProvider.createEventId(
            VantageAdPlacementEvent(
                placements = list.filterIsInstance<AdPlacement>()
            )
        )
    }

    /**
     * Reports a popup close, passing launchData as the button type; the returned event id is
     * discarded and closes are never deduplicated.
     */
    override fun reportEvent(
        pageViewId: UUID?,
        popupAdvert: PopupAdvert,
        launchData: AdvertisementEventData
    ) {
        if (pageViewId != null) {
            reportPopupBannerClose(
                PopupBannerCloseEvent(
                    pageViewId = pageViewId,
                    popupAdvertButtonType = launchData,
                    popupAdvert = popupAdvert,
                    analyticsLink = urlTransformer.transform(popupAdvert.action?.link ?: popupAdvert.description)
                )
            )
        }
    }

    /**
     * Clicks are never deduplicated; the returned UUID is the id createEventId assigns, so the
     * caller can refer to the reported click.
     */
    override fun reportBannerClick(
        pageViewId: UUID?,
        banner: Advertisement,
        listName: String?,
        bannerDataSource: String?,
        adPlacement: AdvertisementPlacement?,
        offerListName: String,
        position: Int?,
        offerListId: String?
    ): UUID? {
        if (pageViewId != null) {
            when (banner) {
                is RecipeBanner -> {
                    return reportRecipeBannerClick(
                        RecipeAdBannerClickEvent(
                            pageViewId = pageViewId,
                            list = offerListName,
                            banner = banner,
                            index = position ?: 0
                        )
                    )
                }
                is CollectionBanner -> {
                    return reportRecipeCollectionBannerClick(
                        RecipeCollectionAdBannerClickEvent(
                            banner = banner,
                            list = offerListName,
                            index = position ?: 0,
                            pageViewId = pageViewId
                        )
                    )
                }
                else -> {
                    // For generic adverts offerListId is sent as gridCampaignId, and there is no
                    // gridId or content type here as there is for impressions.
                    return reportBannerClickEvent(
                        BannerClickedEvent(
                            pageViewId = pageViewId,
                            bannerLocation = adPlacement,
                            trackId = bannerDataSource,
                            imgUrl = listName,
                            banner = banner,
                            analyticsLink = urlTransformer.transform(banner.action?.link ?: banner.description),
                            sequence = position,
                            gridCampaignId = offerListId
                        )
                    )
                }
            }
        }
        // Only reached when pageViewId is null, meaning no event was sent.
        return null
    }

    /**
     * Always deduplicated, keyed by the module's trackId plus the event's sessionId, so a module
     * seen repeatedly is reported once until flush().
     */
    override fun reportIngridEvent(
        pageViewId: UUID?,
        componentIndex: Int,
        launchData: InGridModuleAnalyticsData
    ) {
        if (pageViewId != null) {
            val event = InGridModulePageComponentEvent(
                pageViewId = pageViewId,
                sequence = componentIndex,
                analyticsData = launchData
            )
            reportAnalyticsEvent(
                event = event,
                shouldDeduplicate = true,
                key = launchData.trackId + event.sessionId
            )
        }
    }

    /**
     * Forgets all deduplication keys, so the next impression or in-grid report with any key is
     * sent again.
     */
    override fun flush() {
        impressionKeys.clear()
    }

    private fun reportRecipeBannerClick(event: RecipeAdBannerClickEvent): UUID =
        eventIdProvider.createEventId(event)

    private fun reportRecipeCollectionBannerClick(event: RecipeCollectionAdBannerClickEvent): UUID =
        eventIdProvider.createEventId(event)

    private fun reportPopupBannerClose(event: PopupBannerCloseEvent) {
        eventIdProvider.createEventId(event)
    }

    private fun reportBannerClickEvent(event: BannerClickedEvent): UUID {
        return eventIdProvider.createEventId(event)
    }

    // With deduplication, an event is reported only once per key until flush() is called.
    private fun reportAnalyticsEvent(event: AnalyticsEvent, shouldDeduplicate: Boolean, key: String) {
        var isReported = false
        if (shouldDeduplicate) {
            // A new key is stored before sending, so a second call with the same key is suppressed
            // even within the same flush period.
            isReported = when (impressionKeys.contains(key)) {
                true -> true
                false -> {
                    Timber.d("Reporting Impression Event")
                    impressionKeys.add(key)
                    false
                }
            }
        }

        // With deduplication off the event is always sent and its key is not stored, so it does
        // not block a later deduplicated report with that key.
        if (!isReported) {
            eventIdProvider.createEventId(event)
        }
    }

    companion object
}
