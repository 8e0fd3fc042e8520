/*
 * Describes a tap on a hero image for both reporting channels. config builds a
 * ShopInShopNavigationEventV1 for ShopInShop and a StaticPageNavigationEventV1 for every other
 * category. serialize builds an IMAGE_CLICKED page event. Both use heroImageWebAnalyticsSequence
 * as the position, navigation is always "hero", and resolvePageId supplies the page location
 * shared by both channels.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ShopInShopNavigationEventV1
import com.renmero.mobile.android.googleanalytics.StaticPageNavigationEventV1
import com.renmero.mobile.android.googleanalytics.StaticPageType2

import java.util.UUID

data class HeroImageClickEvent(
    private val pageViewId: UUID,
    private val component: Component,
    private val categoryType: CategoryType,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID
        get() = pageViewId

    /**
     * The non-ShopInShop branch has no location field, and its type comes from resolveLocation,
     * which can be null.
     */
    override val config: GoogleAnalyticsEvent
        get() = when (categoryType) {
            // Here resolvePageId always yields SHOP_IN_SHOP. The Google Analytics event takes its
            // toString, while the web event uses its id property.
            CategoryType.ShopInShop ->
                ShopInShopNavigationEventV1(
                    id = component.analyticsData.itemId,
                    index = component.analyticsData.heroImageWebAnalyticsSequence.toDouble(),
                    linkType = component.destinationLinkType,
                    location = resolvePageId().toString(),
                    name = component.analyticsData.itemName,
                    navigation = "hero",
                    target = component.targetUri,
                    type = BrowseCategoryMapper.toAnalyticsCategory(categoryType),
                )
            else ->
                StaticPageNavigationEventV1(
                    id = component.analyticsData.itemId,
                    index = component.analyticsData.heroImageWebAnalyticsSequence.toDouble(),
                    linkType = component.destinationLinkType,
                    name = component.analyticsData.itemName,
                    navigation = "hero",
                    target = component.targetUri,
                    type = categoryType.resolveLocation(),
                )
        }

    override fun serialize(config: WebAnalyticsConfig): String {
        val event = buildImageClickedEvent()
        event.eventId = eventId
        return event.serialize(config)
    }

    /**
     * entryId and entryName come from the component itself rather than its analyticsData.
     * placement and segmentId are sent as the literal text "null", and contentSource is a fixed
     * value.
     */
    private fun buildImageClickedEvent(): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type("IMAGE_CLICKED", "User clicked an ad banner image displayed on the page "),
            attributes = listOf(
                PageEvent.PageAttribute("entryId", component.id),
                PageEvent.PageAttribute("entryName", component.name),
                PageEvent.PageAttribute("location", resolvePageId().id),
                PageEvent.PageAttribute("placement", "null"),
                PageEvent.PageAttribute("contentSource", "CONTENTFUL"),
                PageEvent.PageAttribute("linkType", component.destinationLinkType),
                PageEvent.PageAttribute("targetUrl", component.targetUri),
                PageEvent.PageAttribute("segmentId", "null"),
                PageEvent.PageAttribute("sequence", component.analyticsData.heroImageWebAnalyticsSequence.toString()),
            ),
        )
    }

    /**
     * HomeComponentisedArea maps to HOMEPAGE and ShopInShop to SHOP_IN_SHOP. Any other category,
     * such as Promotion or Coupons, falls to SHOP_PRODUCTS.
     */
    private fun resolvePageId(): PageId {
        return when (categoryType) {
            CategoryType.HomeComponentisedArea -> PageId.HOMEPAGE
            CategoryType.ShopInShop -> PageId.SHOP_IN_SHOP
            else -> PageId.SHOP_PRODUCTS
        }
    }

    /**
     * The when has no else, so it lists every CategoryType value, and adding a value requires a
     * branch here. Promotion, DefaultCategory and Coupons give Category, and ShopInShop gives
     * Curated. HomeComponentisedArea, CatalogueCampaign and CustomerInformation give null.
     */
    fun CategoryType.resolveLocation(): StaticPageType2? {
        return when (this) {
            CategoryType.HomeComponentisedArea -> null
            CategoryType.Promotion, CategoryType.DefaultCategory, CategoryType.Coupons -> StaticPageType2.Category
            CategoryType.CatalogueCampaign -> null
            CategoryType.ShopInShop -> StaticPageType2.Curated
            CategoryType.CustomerInformation -> null
        }
    }
}
