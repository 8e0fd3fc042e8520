/*
 * Keeps one quantity per restriction group in a concurrent map, read as 0.0 for unknown groups.
 * tryAdjust accepts a rise only while the group stays within GROUP_LIMIT plus a tiny tolerance.
 * setQuantities replaces every stored value at once.
 */
package com.renmero.mobile.android.feature.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup
import com.renmero.mobile.android.lib.basket.domain.model.RestrictionGroupRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory quantities of the restriction groups. Each item adds its contribution per unit, and a
 * group is full at [GROUP_LIMIT].
 */
class RestrictionGroupRepositoryImpl : RestrictionGroupRepository {

    private val quantities = ConcurrentHashMap<String, Double>()

    override fun getQuantity(groupId: String): Double = quantities[groupId] ?: 0.0

    @Synchronized
    override fun tryAdjust(groupId: String, delta: Double): Boolean {
        val updated = getQuantity(groupId) + delta
        // A rise from 0.75 by 0.5 gives 1.25, so it is refused and nothing is stored; a fall is
        // never refused.
        if (delta > 0 && updated > GROUP_LIMIT + EPSILON) return false
        // Falls are clamped, so 0.25 minus 0.5 stores 0.0.
        quantities[groupId] = updated.coerceAtLeast(0.0)
        return true
    }

    @Synchronized
    override fun setQuantities(quantities: Map<String, Double>) {
        this.quantities.clear()
        this.quantities.putAll(quantities)
    }

    override fun getRestrictions(): List<QuantityRestrictionGroup> =
        quantities.map { (groupId, quantity) -> QuantityRestrictionGroup(groupId, quantity) }

    override fun clear() = quantities.clear()

    companion object {
        const val GROUP_LIMIT = 1.0
        private const val EPSILON = 1e-9
    }
}
