/*
 * Builds the analytics event for a tap on a shop-in-shop navigation bar item and renders it two
 * ways: as a web PageEvent string through serialize and as a Firebase ShopInShopNavigationEventV1
 * through config. Both outputs draw on the same NavigationBarItem and itemLocation, so the
 * location text is the same in each. The category type feeds only the Firebase payload, through
 * BrowseCategoryMapper.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.googleanalytics.ShopInShopNavigationEventV1
import java.util.UUID

/**
 * itemLocation is the item's position path. Both outputs join it with underscores, and its first
 * entry also becomes the Firebase index.
 */
internal data class NavigationBarItemClickEvent(
    private val pageViewId: UUID,
    private val navigationBarItem: NavigationBarItem,
    private val categoryType: CategoryType,
    private val itemLocation: List<Int>,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The page view id doubles as the session id, and serialize passes it back as the PageEvent's
     * pageViewId, so every event built for one page view carries the same id.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // ITEM_TYPE is fixed to BOTTOM_SHEET_ITEM whatever the item is, and LINK_VALUE falls back
        // to ERROR when targetUri is null.
        val pageEvent =
            PageEvent(
                pageViewId = sessionId,
                type =
                    PageEvent.Type(
                        name = "NAV_ITEM_CLICKED",
                        description = "User clicked on a navigation item",
                    ),
                attributes =
                    listOf(
                        PageEvent.PageAttribute(
                            key = "ITEM_ID",
                            value = navigationBarItem.id,
                        ),
                        PageEvent.PageAttribute(
                            key = "LABEL",
                            value = navigationBarItem.label,
                        ),
                        PageEvent.PageAttribute(
                            key = "ITEM_TYPE",
                            value = "BOTTOM_SHEET_ITEM",
                        ),
                        PageEvent.PageAttribute(
                            key = "CAMPAIGN_ID",
                            value = navigationBarItem.campaignId,
                        ),
                        PageEvent.PageAttribute(
                            key = "LOCATION",
                            value = itemLocation.joinToString("_"),
                        ),
                        PageEvent.PageAttribute(
                            key = "LINK_TYPE",
                            value = navigationBarItem.destinationLinkType,
                        ),
                        PageEvent.PageAttribute(
                            key = "LINK_VALUE",
                            value = navigationBarItem.targetUri ?: "ERROR",
                        ),
                    ),
            )
        // The eventId inherited from AnalyticsEvent is copied onto the page event before it is
        // serialized with the caller's config.
        pageEvent.eventId = eventId
        return pageEvent.serialize(config)
    }

    /**
     * A new payload is built on each read. For itemLocation [2, 5] it gives location "2_5" and
     * index 2.0, and an empty list gives index -1.0. A null targetUri becomes the text "null"
     * here, whereas the web payload uses ERROR.
     */
    override val config: ShopInShopNavigationEventV1
        get() =
            ShopInShopNavigationEventV1(
                id = navigationBarItem.id,
                index = itemLocation.firstOrNull()?.toDouble() ?: -1.0,
                linkType = navigationBarItem.destinationLinkType,
                location = itemLocation.joinToString("_"),
                name = navigationBarItem.label,
                navigation = "navigation",
                target = navigationBarItem.targetUri.toString(),
                type = BrowseCategoryMapper.toAnalyticsCategory(categoryType),
            )
}
