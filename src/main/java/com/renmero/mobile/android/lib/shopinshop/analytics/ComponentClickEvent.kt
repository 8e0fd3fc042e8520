/*
 * Builds the analytics payloads for a tap on a homepage or shop-in-shop component. The Google
 * Analytics event comes from config, for the Firebase reporter, and the web page event comes from
 * serialize. Both read the same component's analyticsData, destinationLinkType and targetUri.
 * config chooses its event type by categoryType, while serialize chooses by isComponentized, so
 * the two choices are independent. The Firebase session id is the page view id.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.Navigation
import com.renmero.mobile.android.googleanalytics.SelectHomepageTileEventV1
import com.renmero.mobile.android.googleanalytics.ShopInShopNavigationEventV1

import java.util.UUID

data class ComponentClickEvent(
    private val pageViewId: UUID,
    private val component: Component,
    private val categoryType: CategoryType,
    private val isComponentized: Boolean = true,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The Firebase config reports pageViewId as its session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Every category other than HomeComponentisedArea gets a ShopInShopNavigationEventV1. That
     * event uses gridContainerIndex as index, itemName instead of campaignName, a null location
     * and the fixed navigation "grid-tile", and its type is mapped from the category.
     */
    override val config: GoogleAnalyticsEvent
        get() = when (categoryType) {
            CategoryType.HomeComponentisedArea -> {
                // Any container type other than grid or carousel falls back to Grid. For example,
                // CAROUSEL_CONTAINER gives Navigation.Carousel.
                val navigationType = when (component.analyticsData.containerType) {
                    ComponentContainerType.GRID_CONTAINER -> Navigation.Grid
                    ComponentContainerType.CAROUSEL_CONTAINER -> Navigation.Carousel
                    else -> Navigation.Grid
                }
                // Homepage tiles use internalSequence as index and the numeric location, both
                // converted to Double for the event.
                SelectHomepageTileEventV1(
                    id = component.analyticsData.itemId,
                    index = component.analyticsData.internalSequence.toDouble(),
                    linkType = component.destinationLinkType,
                    location = component.analyticsData.location.toDouble(),
                    name = component.analyticsData.campaignName,
                    navigation = navigationType,
                    target = component.targetUri,
                )
            }
            else ->
                ShopInShopNavigationEventV1(
                    id = component.analyticsData.itemId,
                    index = component.analyticsData.gridContainerIndex.toDouble(),
                    linkType = component.destinationLinkType,
                    location = null,
                    name = component.analyticsData.itemName,
                    navigation = "grid-tile",
                    target = component.targetUri,
                    type = BrowseCategoryMapper.toAnalyticsCategory(categoryType),
                )
        }

    override fun serialize(config: WebAnalyticsConfig): String {
        // isComponentized defaults to true, so a grid item event is sent unless the caller passes
        // false, which selects the sub-category event.
        val pageEvent = if (isComponentized) buildGridItemClickEvent() else buildSubCategoryClickEvent()
        // The page event takes this event's id before it is serialized, because assigning it
        // afterwards could not affect the returned string.
        pageEvent.eventId = eventId
        return pageEvent.serialize(config)
    }

    /**
     * The grid item event reports the campaignId as ENTRY_ID and the numeric internalSequence as a
     * string SEQUENCE, next to the link type and target URI.
     */
    private fun buildGridItemClickEvent(): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type("GRID_ITEM_CLICKED", "User Clicked on an image from the Grid"),
            attributes = listOf(
                PageEvent.PageAttribute("ENTRY_ID", component.analyticsData.campaignId),
                PageEvent.PageAttribute("GRID_ID", component.analyticsData.gridId),
                PageEvent.PageAttribute("ITEM_TYPE", component.analyticsData.itemType),
                PageEvent.PageAttribute("ITEM_ID", component.analyticsData.itemId),
                PageEvent.PageAttribute("SEQUENCE", component.analyticsData.internalSequence.toString()),
                PageEvent.PageAttribute("LINK_TYPE", component.destinationLinkType),
                PageEvent.PageAttribute("LINK_VALUE", component.targetUri),
            ),
        )
    }

    /**
     * Sub-category clicks report analyticsData.linkValue as VALUE, not the component's targetUri,
     * and use itemName as the name.
     */
    private fun buildSubCategoryClickEvent(): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type("SUB_CATEGORY_IMAGE_CLICKED", "User clicked an Shop in Shop sub category"),
            attributes = listOf(
                PageEvent.PageAttribute("SUB_CATEGORY_ID", component.analyticsData.itemId),
                PageEvent.PageAttribute("SUB_CATEGORY_NAME", component.analyticsData.itemName),
                PageEvent.PageAttribute("TYPE", component.destinationLinkType),
                PageEvent.PageAttribute("VALUE", component.analyticsData.linkValue),
            ),
        )
    }
}
