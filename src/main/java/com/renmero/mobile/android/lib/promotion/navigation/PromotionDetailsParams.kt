/*
 * A navigation route that opens the promotion detail screen for one promotion, carrying its id and
 * type plus an optional host activity or fragment, analytics source, source event id and sort and
 * filter arguments. Equality, hashing and string form are written out by hand over all seven
 * constructor properties, and each instance points at the same detail target.
 */
package com.renmero.mobile.android.lib.promotion.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

class PromotionDetailsParams(
    val activity: Activity? = null,
    val fragment: Fragment? = null,
    val promotionId: String,
    val promotionType: PromotionType,
    val sourceEventId: UUID? = null,
    val source: PageViewEvent.Source? = null,
    val sortAndFilters: SortAndFilterArguments? = null
) : Navigator.Route {

    /**
     * Every instance routes to the same shared target object, whatever its arguments.
     */
    override val destination = PromotionDetailTarget.INSTANCE

    /**
     * Activity and fragment count toward equality, so the same promotion opened from two different
     * hosts gives unequal routes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetailsParams) return false

        if (activity != other.activity) return false
        if (fragment != other.fragment) return false
        if (promotionId != other.promotionId) return false
        if (promotionType != other.promotionType) return false
        if (sourceEventId != other.sourceEventId) return false
        if (source != other.source) return false
        if (sortAndFilters != other.sortAndFilters) return false

        return true
    }

    /**
     * Hashing follows equals: each property is folded in with factor 31, and a null adds 0. With
     * every nullable property null the result is 31^4 times the id hash plus 31^3 times the type
     * hash, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = activity?.hashCode() ?: 0
        result = 31 * result + (fragment?.hashCode() ?: 0)
        result = 31 * result + promotionId.hashCode()
        result = 31 * result + promotionType.hashCode()
        result = 31 * result + (sourceEventId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sortAndFilters?.hashCode() ?: 0)
        return result
    }

    /**
     * The output includes the string form of the activity and fragment, not just the promotion
     * data.
     */
    override fun toString(): String {
        return "PromotionDetailsParams(" +
                "activity=$activity, " +
                "fragment=$fragment, " +
                "promotionId=$promotionId, " +
                "promotionType=$promotionType, " +
                "sourceEventId=$sourceEventId, " +
                "source=$source, " +
                "sortAndFilters=$sortAndFilters)"
    }
}
