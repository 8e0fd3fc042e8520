/*
 * Describes one content tile in a section, with its type, layout, link target, text and images,
 * and derives two analytics values from its own id and its ComponentAnalyticsData.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

data class Component(
    val id: String,
    val name: String,
    val type: ComponentType,
    val layout: ComponentLayout,
    val targetUri: String,
    val label: String,
    val headline: String,
    val headlineHexColor: String,
    val images: List<ComponentImage>? = null,
    val navigationBar: NavigationBar? = null,
    val richTextHtml: String? = null,
    val analyticsData: ComponentAnalyticsData = ComponentAnalyticsData(),
    val description: String,
    val destinationLinkType: String,
    val publishedTimestamp: String,
    val altText: String
) {
    /**
     * Joins id, grid id and internal sequence with dashes: id "a1", gridId "g7", sequence 2 gives
     * "a1-g7-2"; with default analytics data it gives "a1--0".
     */
    val analyticsKey get() = "$id-${analyticsData.gridId}-${analyticsData.internalSequence}"
    /**
     * True only for the first entry (sequence 0) of a type whose isStandalone is set; later
     * entries of the same type give false.
     */
    val isStandaloneItem get() = type.isStandalone && analyticsData.internalSequence == 0
}
