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

/**
 * A click reported two ways. The Firebase config depends on categoryType, and the web payload
 * depends on isComponentized.
 */
data class ComponentClickEvent(
    override val pageViewId: UUID,
    private val component: Component,
    private val categoryType: CategoryType,
    private val isComponentized: Boolean = true,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * Every category other than HomeComponentisedArea, ShopInShop included, reports a shop-in-shop
     * navigation. That event uses the container position as grandparentID and a fixed grid-tile
     * placement.
     */
    override val config: GoogleAnalyticsEvent
        get() = when (categoryType) {
            // Home area clicks report a homepage tile selection. Any container other than a
            // carousel, including unknown types, counts as a grid.
            CategoryType.HomeComponentisedArea -> {
                val navigationType = when (component.analyticsData.containerType) {
                    ComponentContainerType.GRID_CONTAINER -> Navigation.Grid
                    ComponentContainerType.CAROUSEL_CONTAINER -> Navigation.Carousel
                    else -> Navigation.Grid
                }
                SelectHomepageTileEventV1(
                    contentId = component.analyticsData.itemId,
                    position = component.analyticsData.position,
                    linkType = component.destinationLinkType,
                    contentSource = component.analyticsData.contentSource,
                    layout = component.analyticsData.layout,
                    navigationType = navigationType,
                    url = component.targetUri,
                )
            }
            else ->
                ShopInShopNavigationEventV1(
                    entryId = component.analyticsData.itemId,
                    grandparentID = component.analyticsData.containerPosition.toDouble(),
                    linkType = component.destinationLinkType,
                    location = null,
                    contentSource = component.analyticsData.name,
                    placement = "grid-tile",
                    url = component.targetUri,
                    category = categoryType.toAnalyticsCategory(),
                )
        }

    override fun serialize(config: WebAnalyticsConfig): String {
        // Componentized content reports a grid item click. Otherwise the click is reported as a
        // shop-in-shop subcategory click.
        val pageEvent = if (isComponentized) buildGridItemClickEvent() else buildSubCategoryClickEvent()
        // This event's eventId is copied onto the page event so the serialized payload carries it.
        pageEvent.eventId = eventId
        return pageEvent.serialize(config)
    }

    /**
     * SEQUENCE is the position written as text, so 3 is sent as "3". LINK_VALUE is the target URI.
     */
    private fun buildGridItemClickEvent(): PageEvent {
        return PageEvent(
            viewId = pageViewId,
            type = PageEvent.Type("GRID_ITEM_CLICKED", "User Clicked on an image from the Grid"),
            attributes = listOf(
                PageEvent.PageAttribute("ENTRY_ID", component.analyticsData.entryId),
                PageEvent.PageAttribute("GRID_ID", component.analyticsData.gridId),
                PageEvent.PageAttribute("ITEM_TYPE", component.analyticsData.itemType),
                PageEvent.PageAttribute("ITEM_ID", component.analyticsData.itemId),
                PageEvent.PageAttribute("SEQUENCE", component.analyticsData.position.toString()),
                PageEvent.PageAttribute("LINK_TYPE", component.destinationLinkType),
                PageEvent.PageAttribute("LINK_VALUE", component.targetUri),
            ),
        )
    }

    /**
     * Unlike the grid shape, this sends the analytics link value rather than the target URI, and
     * the item name as SUB_CATEGORY_NAME.
     */
    private fun buildSubCategoryClickEvent(): PageEvent {
        return PageEvent(
            viewId = pageViewId,
            type = PageEvent.Type("SUB_CATEGORY_IMAGE_CLICKED", "User clicked an Shop in Shop sub category"),
            attributes = listOf(
                PageEvent.PageAttribute("SUB_CATEGORY_ID", component.analyticsData.itemId),
                PageEvent.PageAttribute("SUB_CATEGORY_NAME", component.analyticsData.name),
                PageEvent.PageAttribute("TYPE", component.destinationLinkType),
                PageEvent.PageAttribute("VALUE", component.analyticsData.linkValue),
            ),
        )
    }
}
