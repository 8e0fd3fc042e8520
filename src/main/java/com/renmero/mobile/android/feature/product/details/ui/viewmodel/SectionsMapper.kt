/*
 * Maps an optional screen configuration onto the product details UI configuration. It turns each
 * enabled placement into a boolean show flag and converts a custom action button model into a
 * CustomButton. The output has one flag for each of sixteen placements plus the optional button,
 * all taken from the same enabledSections collection.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.feature.product.details.ui.data.CustomButton
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement

public class SectionsMapper @javax.inject.Inject constructor() {
    @Suppress("NAME_SHADOWING")
    public fun map(model: ProductDetailsScreenConfiguration?): ProductDetailsUiConfiguration {
        // A null model yields ProductDetailsUiConfiguration with its defaults, so no placement is
        // checked.
        val model = model ?: return ProductDetailsUiConfiguration()

        // Each flag is true only when its placement is in enabledSections; a placement that is
        // missing there leaves its section hidden.
        val showImageCarousel = ProductPlacement.IMAGE_CAROUSEL in model.enabledSections
        // The ACTION_BUTTONS placement feeds the showActionButtons field through this local.
        val showAttributes = ProductPlacement.ACTION_BUTTONS in model.enabledSections
        val showDescription = ProductPlacement.DESCRIPTION in model.enabledSections
        val showPromotions = ProductPlacement.PROMOTIONS in model.enabledSections
        val showLifeStyle = ProductPlacement.LIFE_STYLE in model.enabledSections
        // The BRAND_FILTER placement feeds showBrandFiltered.
        val showBrands = ProductPlacement.BRAND_FILTER in model.enabledSections
        val showContentBlock = ProductPlacement.CONTENT_BLOCK in model.enabledSections
        val showTopBanner = ProductPlacement.TOP_BANNER in model.enabledSections
        val showRelated = ProductPlacement.RELATED_PRODUCTS in model.enabledSections
        val showSimilar = ProductPlacement.SIMILAR_PRODUCTS in model.enabledSections
        val showLagerImages = ProductPlacement.LAGER_IMAGES in model.enabledSections
        val showBottomBanner = ProductPlacement.BOTTOM_BANNER in model.enabledSections
        val showRatings = ProductPlacement.RATINGS_SUMMARY in model.enabledSections
        val showDetails = ProductPlacement.DETAILS_SECTIONS in model.enabledSections
        val showBottomBar = ProductPlacement.BOTTOM_BAR in model.enabledSections
        val showPharmacyBadge = ProductPlacement.PHARMACY_BADGE in model.enabledSections

        // This when has no else, so every ButtonModel subtype needs a branch here. The default
        // model maps to null, meaning no custom button.
        val customButton = when (model.actionButtonConfiguration) {
            is ButtonModel.CustomButtonModel -> {
                // The cast repeats the type check the branch already made. BottomSheetMapper binds
                // the subject to a val instead.
                val button = model.actionButtonConfiguration as ButtonModel.CustomButtonModel
                CustomButton(button.text, button.buttonType, button.buttonSize)
            }
            is ButtonModel.DefaultButtonModel -> null
        }

        // Every field is passed by name, so the order of the locals above does not matter.
        return ProductDetailsUiConfiguration(
            showImageCarousel = showImageCarousel,
            showActionButtons = showAttributes,
            showDescription = showDescription,
            showPromotions = showPromotions,
            showLifeStyle = showLifeStyle,
            showBrandFiltered = showBrands,
            showContentBlock = showContentBlock,
            showTopBanner = showTopBanner,
            showRelatedProducts = showRelated,
            showSimilarProducts = showSimilar,
            showLagerImages = showLagerImages,
            showBottomBanner = showBottomBanner,
            showRatingsSummary = showRatings,
            showDetailsSection = showDetails,
            showBottomBar = showBottomBar,
            showPharmacyBadge = showPharmacyBadge,
            customButton = customButton,
        )
    }
}
