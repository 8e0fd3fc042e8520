package com.renmero.mobile.android.lib.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup

/**
 * Holds the quantity used in each quantity restriction group (the sum of the items' contributions).
 */
interface RestrictionGroupRepository {

    fun getQuantity(groupId: String): Double

    /** Adds delta to the group's quantity unless that passes the group's limit; true when applied. */
    fun tryAdjust(groupId: String, delta: Double): Boolean

    /** Replaces all groups' quantities. */
    fun setQuantities(quantities: Map<String, Double>)

    fun getRestrictions(): List<QuantityRestrictionGroup>

    fun clear()
}
