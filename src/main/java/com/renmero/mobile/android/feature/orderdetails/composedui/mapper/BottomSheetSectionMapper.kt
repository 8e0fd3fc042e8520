/*
 * Chooses which product-detail sections a bottom sheet shows and whether it gets an action button.
 * mapSection picks one of two configurations: the fixed default section set, or that set plus a
 * button section with a labelled primary button. The button is offered only when the add-item flag
 * is set and no listed product's productId equals receiptId.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle

/**
 * Needs Resources only to look up the button label when the button variant is built.
 */
internal class BottomSheetSectionMapper @javax.inject.Inject constructor(private val resources: Resources) {
    /**
     * Read-only base set shared by every configuration this mapper returns; the button variant
     * copies it rather than changing it.
     */
    private val defaultSections = setOf(
        ProductPlacement.BOTTOM_SHEET_TITLE,
        ProductPlacement.IMAGE_CAROUSEL,
        ProductPlacement.DESCRIPTION,
        ProductPlacement.LIFE_STYLE,
        ProductPlacement.LAGER_IMAGES,
        ProductPlacement.RATINGS_SUMMARY,
        ProductPlacement.DETAILS_SECTIONS,
    )

    /**
     * Checked in order: a productId match wins over the flag, so with a match and isAddItemVisible
     * true the result still has no button.
     */
    fun mapSection(orderGroupedProductList: List<ReceiptProductItem>, receiptId: String, isAddItemVisible: Boolean) =
        when {
            orderGroupedProductList.any { it.productId == receiptId } ->
                ProductDetailsScreenConfiguration(defaultSections)
            isAddItemVisible -> mapWithBottomSheetButton()
            else -> ProductDetailsScreenConfiguration(defaultSections)
        }

    /**
     * toMutableSet makes a fresh copy, so adding BOTTOM_SHEET_BUTTON leaves defaultSections
     * untouched for later calls.
     */
    private fun mapWithBottomSheetButton() = ProductDetailsScreenConfiguration(
        defaultSections.toMutableSet().apply { add(ProductPlacement.BOTTOM_SHEET_BUTTON) },
        ButtonModel.CustomButtonModel(
            resources.getString(ResourceIds.bottomSheetButtonLabel),
            ButtonStyle.Primary,
            ButtonSize.M,
        ),
    )
}
