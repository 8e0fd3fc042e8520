/*
 * Models the closed set of browse-container events: opening categories, opening items, opening a
 * promotions container, or following a clicked content block's URI. Each event is a data class
 * whose defaulted fields let callers set only what applies. Being sealed, a when over these events
 * can be exhaustive.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import android.net.Uri
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import java.util.UUID

sealed interface BrowseContainerEvent {

    /**
     * Title defaults to an empty string but still accepts null; showContentBlock is true unless
     * turned off.
     */
    data class OpenBrowseCategoriesEvent(
        val title: String? = "",
        val category: Category? = null,
        val categoryTilesClicked: Boolean = false,
        val sourceEventId: UUID? = null,
        val viewedTagHistory: List<Category>? = null,
        val showContentBlock: Boolean = true,
    ) : BrowseContainerEvent

    /**
     * Category and categoryId are separate optional fields, and isPromotions is false by default.
     */
    data class OpenBrowseItemsEvent(
        val title: String? = "",
        val tagHistory: List<Category>? = null,
        val category: Category? = null,
        val categoryId: String? = null,
        val sourceEventId: UUID? = null,
        val source: PageViewEvent.Source? = null,
        val isPromotions: Boolean = false,
        val sortAndFilters: SortAndFilterArguments? = null,
    ) : BrowseContainerEvent

    data class OpenBrowsePromotionsContainerEvent(val category: Category?) : BrowseContainerEvent

    /**
     * TargetUri is required, while eventId may be null.
     */
    data class ContentBlockClickedEvent(val targetUri: Uri, val eventId: UUID?) : BrowseContainerEvent
}
