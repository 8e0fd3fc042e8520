/*
 * Turns an optional screen configuration and a title into the bottom sheet UI configuration. It
 * reads which placements are enabled and whether a custom action button is set.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.feature.product.details.ui.data.CustomButton
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsBottomSheetUiConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement

public class BottomSheetMapper @javax.inject.Inject constructor() {
    @Suppress("NAME_SHADOWING")
    public fun map(model: ProductDetailsScreenConfiguration?, title: String?): ProductDetailsBottomSheetUiConfiguration {
        // A null model returns the default configuration, and the given title is dropped.
        val model = model ?: return ProductDetailsBottomSheetUiConfiguration()

        // Each flag is true only when its placement appears in enabledSections.
        val showTitle = ProductPlacement.BOTTOM_SHEET_TITLE in model.enabledSections
        val showButton = ProductPlacement.BOTTOM_SHEET_BUTTON in model.enabledSections

        // Because this when has no else, adding another ButtonModel subtype stops it compiling
        // until a branch is added. The default button model maps to null.
        val customButton = when (val button = model.actionButtonConfiguration) {
            is ButtonModel.CustomButtonModel -> CustomButton(button.text, button.buttonType, button.buttonSize)
            is ButtonModel.DefaultButtonModel -> null
        }

        return ProductDetailsBottomSheetUiConfiguration(
            showActionButton = showButton,
            showTitle = showTitle,
            customButton = customButton,
            title = title,
        )
    }
}
