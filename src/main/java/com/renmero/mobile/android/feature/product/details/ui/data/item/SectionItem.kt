/*
 * Renders a single product section by choosing a composable from the section's concrete type and
 * tagging it with the section's position for UI tests. The index only feeds the test tag, and
 * inlineImagesEnabled only affects detail sections.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsTags
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsSectionDetail
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsSectionTable

internal data class SectionItem(
    val index: Int,
    val section: ProductSection,
    val inlineImagesEnabled: Boolean,
) : ProductDetailsItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        when (section) {
            is ProductSection.Detail -> {
                // Detail sections start expanded when inlineImagesEnabled is true. For index 2,
                // the tag comes from additionalDetailSectionTag(2).
                ProductDetailsSectionDetail(
                    modifier.testTag(ProductDetailsTags.additionalDetailSectionTag(index)),
                    section,
                    isExpanded = inlineImagesEnabled,
                )
            }

            is ProductSection.Table -> {
                // Tables take no expansion flag, so inlineImagesEnabled has no effect on them.
                ProductDetailsSectionTable(
                    modifier.testTag(ProductDetailsTags.additionalDetailTableTag(index)),
                    section,
                )
            }
        }
    }
}
