/*
 * Shows all product sections as one collapsible accordion and relays each section's expand or
 * collapse to the screen callbacks. The inlineImagesEnabled flag sets the accordion's isExpanded,
 * and the test tag reuses the key string.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsSectionsAccordion

/** Collapsable list of product detail sections */
internal data class SectionsAccordionItem(
    val sections: List<ProductSection>,
    val inlineImagesEnabled: Boolean,
) : ProductDetailsItem {

    /**
     * The key is constant and the same for every instance whatever its sections, so the accordion
     * keeps one identity when its contents change.
     */
    override val key: Any
        get() = "product_details_sections_accordion"

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        // Toggle events pass section, sectionNumber and isExpanded unchanged to
        // callbacks.onQuantityChanged.
        ProductDetailsSectionsAccordion(
            sections = sections,
            modifier = modifier.testTag("product_details_sections_accordion"),
            onSectionToggled = { section, sectionNumber, isExpanded ->
                callbacks.onQuantityChanged(section, sectionNumber, isExpanded)
            },
            isExpanded = inlineImagesEnabled,
        )
    }
}
