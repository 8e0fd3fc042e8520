/*
 * Describes one requested change to a basket line: a quantity delta plus selection flags, with
 * optional analytics and origin details that default to false or null.
 */
package com.renmero.mobile.android.lib.basket.domain.model

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import java.util.UUID

data class BasketChange(
    val retailerProductId: String,
    val productId: String,
    val delta: Int,
    val selected: Boolean,
    val selectionChange: Boolean,
    val analyticsSourceId: UUID?,
    val featured: Boolean = false,
    val addedByFunction: AddedByFunction? = null,
    val addedFromSection: String? = null,
    val refreshCart: Boolean = false,
    val analyticsMetadata: AnalyticsMetadata? = null,
) {
    /**
     * Set once from delta at construction: delta 2 or -1 gives true, 0 gives false. As a body
     * property it stays out of equals and hashCode.
     */
    val hasDelta: Boolean = (delta != 0)

    /**
     * Logs under the name BasketItemUpdate.
     */
    override fun toString(): String {
        return "BasketItemUpdate(retailerProductId=$retailerProductId, productId=$productId, " +
            "delta=$delta, selected=$selected, selectionChange=$selectionChange, " +
            "analyticsSourceId=$analyticsSourceId, featured=$featured, " +
            "addedByFunction=$addedByFunction, addedFromSection=$addedFromSection, " +
            "refreshCart=$refreshCart, analyticsMetadata=$analyticsMetadata)"
    }

    companion object
}
