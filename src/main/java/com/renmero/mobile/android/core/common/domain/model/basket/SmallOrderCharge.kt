/*
 * Describes whether a small order charge applies, its thresholds and an optional link.
 */
package com.renmero.mobile.android.core.common.domain.model.basket

import org.joda.money.Money

data class SmallOrderCharge(
    val isApplied: Boolean,
    val thresholds: List<SmallOrderChargeThreshold>,
    val learnMoreUrl: String?
) {
    /**
     * Computed once at construction; it is true only with two or more thresholds, so an empty list
     * gives false.
     */
    val hasMultipleThresholds: Boolean = thresholds.size > 1

    /**
     * The highest maximumValue among the thresholds, or null when the list is empty.
     */
    val largestThreshold: Money? = thresholds.maxByOrNull { it.maximumValue }?.maximumValue
}
