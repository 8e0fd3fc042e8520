/*
 * Navigation route with everything needed to open a browse item list. It holds the launching
 * fragment or activity, the title, category or category id, tag history, sort option, filters, the
 * source event and the page. Its destination is fixed to BrowseHomeHandler.INSTANCE. Two routes
 * are equal only when all twelve fields match, and hashCode mixes the same twelve, so the two stay
 * consistent.
 */
package com.renmero.mobile.android.lib.browse.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

class BrowseItemsParams(
    val fragment: Fragment? = null,
    val activity: Activity? = null,
    val title: String? = "",
    val tagHistory: List<*>? = null,
    val category: Category? = null,
    val categoryId: String? = null,
    val sourceEventId: UUID? = null,
    val source: PageViewEvent.Source? = null,
    val isPromotions: Boolean = false,
    val sortOptionId: String? = null,
    val filters: List<*>? = null,
    val pageId: PageId? = null
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = transition

    /**
     * Set once per instance, so every route of this type leads to the same handler object.
     */
    private val transition: Navigator.Destination = BrowseHomeHandler.INSTANCE

    /**
     * The fragment and activity are compared with their own equals, which for these framework
     * types means identity. Routes launched from different screen instances therefore differ even
     * when every other field matches, while the lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrowseItemsParams) return false

        if (fragment != other.fragment) return false
        if (activity != other.activity) return false
        if (title != other.title) return false
        if (tagHistory != other.tagHistory) return false
        if (category != other.category) return false
        if (categoryId != other.categoryId) return false
        if (sourceEventId != other.sourceEventId) return false
        if (source != other.source) return false
        if (isPromotions != other.isPromotions) return false
        if (sortOptionId != other.sortOptionId) return false
        if (filters != other.filters) return false
        if (pageId != other.pageId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null. The running value is multiplied by 31 before each
        // field is added, so field order affects the result.
        var result = fragment?.hashCode() ?: 0
        result = 31 * result + (activity?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (tagHistory?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (sourceEventId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + isPromotions.hashCode()
        result = 31 * result + (sortOptionId?.hashCode() ?: 0)
        result = 31 * result + (filters?.hashCode() ?: 0)
        result = 31 * result + (pageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The fragment and activity are printed under the labels fromFragment and fromActivity,
        // not under their property names.
        return "BrowseItemsParams(fromFragment=$fragment, fromActivity=$activity, " +
            "title=$title, tagHistory=$tagHistory, category=$category, " +
            "categoryId=$categoryId, sourceEventId=$sourceEventId, source=$source, " +
            "isPromotions=$isPromotions, sortOptionId=$sortOptionId, filters=$filters, " +
            "pageId=$pageId)"
    }
}
