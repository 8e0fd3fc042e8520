/*
 * Carries the analytics fields recorded for one component: campaign, grid and item identifiers,
 * display text, several position counters and the container type. It is a plain class with
 * hand-written equals, hashCode and toString rather than a data class, so those three methods are
 * the only place that decides which fields count. Each of them covers all nineteen constructor
 * fields, and they must stay in step: a field added to one and not the others breaks equality in
 * hashed collections. Component holds one of these and, being a data class, relies on this equals
 * and hashCode for its own.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

/**
 * Every parameter has a default, so ComponentAnalyticsData() yields empty strings, zero counters
 * and GRID_CONTAINER; Component uses that no-argument form as its default value.
 */
class ComponentAnalyticsData(
    val campaignId: String = "",
    val campaignName: String = "",
    val heroImageId: String = "",
    val internalSequence: Int = 0,
    val gridId: String = "",
    val itemId: String = "",
    val itemName: String = "",
    val label: String = "",
    val headline: String = "",
    val itemType: String = "",
    val linkValue: String = "",
    val gridLayout: String = "",
    val gridContainerIndex: Int = 0,
    val externalSequence: Int = 0,
    val heroImageWebAnalyticsSequence: Int = 0,
    val altText: String = "",
    val publishedTimestamp: String = "",
    val containerType: ComponentContainerType = ComponentContainerType.GRID_CONTAINER,
    val location: Int = 0
) {
    /**
     * Returns early on the same reference, then compares field by field and stops at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this type check admits only instances of this exact class.
        if (other !is ComponentAnalyticsData) return false

        if (campaignId != other.campaignId) return false
        if (campaignName != other.campaignName) return false
        if (heroImageId != other.heroImageId) return false
        if (internalSequence != other.internalSequence) return false
        if (gridId != other.gridId) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (label != other.label) return false
        if (headline != other.headline) return false
        if (itemType != other.itemType) return false
        if (linkValue != other.linkValue) return false
        if (gridLayout != other.gridLayout) return false
        if (gridContainerIndex != other.gridContainerIndex) return false
        if (externalSequence != other.externalSequence) return false
        if (heroImageWebAnalyticsSequence != other.heroImageWebAnalyticsSequence) return false
        if (altText != other.altText) return false
        if (publishedTimestamp != other.publishedTimestamp) return false
        if (containerType != other.containerType) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Folds each field into the result with the usual multiply-by-31 step, in declaration order;
     * Int overflow simply wraps. Because it reads the same fields as equals, equal objects always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + heroImageId.hashCode()
        result = 31 * result + internalSequence.hashCode()
        result = 31 * result + gridId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + linkValue.hashCode()
        result = 31 * result + gridLayout.hashCode()
        result = 31 * result + gridContainerIndex.hashCode()
        result = 31 * result + externalSequence.hashCode()
        result = 31 * result + heroImageWebAnalyticsSequence.hashCode()
        result = 31 * result + altText.hashCode()
        result = 31 * result + publishedTimestamp.hashCode()
        result = 31 * result + containerType.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    /**
     * Prints every field in declaration order in the same shape a data class would, so log output
     * lists all nineteen values.
     */
    override fun toString(): String {
        return "ComponentAnalyticsData(campaignId=$campaignId, campaignName=$campaignName, " +
                "heroImageId=$heroImageId, internalSequence=$internalSequence, gridId=$gridId, " +
                "itemId=$itemId, itemName=$itemName, label=$label, headline=$headline, " +
                "itemType=$itemType, linkValue=$linkValue, gridLayout=$gridLayout, " +
                "gridContainerIndex=$gridContainerIndex, externalSequence=$externalSequence, " +
                "heroImageWebAnalyticsSequence=$heroImageWebAnalyticsSequence, altText=$altText, " +
                "publishedTimestamp=$publishedTimestamp, containerType=$containerType, " +
                "location=$location)"
    }
}
