/*
 * Describes one delivery slot as the slot confirmation screen shows it: title, accessibility
 * title, an icon given either as a drawable resource or a URL, subtitle, and optional badge,
 * minimum threshold and alert texts. Equality and hashing are written out by hand over all eight
 * fields.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

import androidx.annotation.DrawableRes

internal data class SlotComponentUiModel(
    val title: String,
    val titleAccessibility: String,
    @DrawableRes val iconRes: Int?,
    val iconUrl: String?,
    val subTitle: String,
    val badgeText: String?,
    val minThreshold: CharSequence?,
    val alertText: String?,
) {
    /**
     * Compares every field, so two models are equal only if each text, icon and optional value
     * matches. minThreshold compares with its own CharSequence equals, so a String never equals a
     * styled CharSequence with the same characters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SlotComponentUiModel
        return title == other.title &&
            titleAccessibility == other.titleAccessibility &&
            iconRes == other.iconRes &&
            iconUrl == other.iconUrl &&
            subTitle == other.subTitle &&
            badgeText == other.badgeText &&
            minThreshold == other.minThreshold &&
            alertText == other.alertText
    }

    /**
     * Uses the usual multiply-by-31 fold in field order, and a null optional field adds 0. For
     * example, two models that differ only in iconRes being null or set usually hash differently,
     * while equal models always hash the same.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + titleAccessibility.hashCode()
        result = result * 31 + (iconRes?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + subTitle.hashCode()
        result = result * 31 + (badgeText?.hashCode() ?: 0)
        result = result * 31 + (minThreshold?.hashCode() ?: 0)
        result = result * 31 + (alertText?.hashCode() ?: 0)
        return result
    }
}
