/*
 * Derives ProductUIModel forms that ignore the image model's first field. toFieldList flattens
 * selected parts into a list for comparison, and withFormattedPrice returns a full copy that also
 * nulls the legal badge's first field. Both go through withoutImageUrl.
 */
package com.renmero.mobile.android.lib.product.ui.model;

import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;

import java.util.List;

public abstract class ProductDisplayHelper {
    /**
     * Fields left out do not affect list equality: the product, the add-to-basket notification,
     * shouldBlur, and the buttons model apart from size config and quick-add.
     */
    public static final List toFieldList(ProductUIModel productUIModel) {
        // The image model is added with its first field nulled; its other five fields are kept. Two
        // models that differ only in that field give equal lists.
        return kotlin.collections.CollectionsKt.listOf(productUIModel.getTitleUIModel(), productUIModel.getPromotionUIModel(), withoutImageUrl(productUIModel.getImageUIModel()), productUIModel.getTopIcons(), productUIModel.getButtonsUIModel().getSizeConfig(), productUIModel.getButtonsUIModel().getShowQuickAdd(), productUIModel.getPrice(), productUIModel.getRatingBadgeAndBoughtDateUIModel(), productUIModel.getCountryOfOrigin(), productUIModel.getTaxCodesUIModel(), productUIModel.getAlternativeUIModel(), productUIModel.getPriorityBadge(), productUIModel.getCardContainer(), productUIModel.getCardContainerLeft(), productUIModel.getCardContainerRight(), productUIModel.getLegalBadge(), productUIModel.getLifeStyleIcons(), productUIModel.getGuaranteedLifeBadge(), productUIModel.getShowDisabled(), productUIModel.isNew());
    }

    public static final ProductUIModel withFormattedPrice(ProductUIModel productUIModel) {
        ProductImageUIModel imageUIModel = withoutImageUrl(productUIModel.getImageUIModel());
        LegalInfo legalBadge = productUIModel.getLegalBadge();
        // Only imageUIModel and legalBadge are replaced. The badge's first field is nulled, and a
        // null badge stays null.
        ProductUIModel m = productUIModel;
        // copy takes its arguments by position, so each must stay in ProductUIModel's parameter
        // order. The price model passes through unchanged.
        return m.copy(m.getProduct(), m.getTitleUIModel(), m.getPromotionUIModel(), imageUIModel, m.getTopIcons(), m.getButtonsUIModel(), m.getPrice(), m.getRatingBadgeAndBoughtDateUIModel(), m.getCountryOfOrigin(), m.getTaxCodesUIModel(), m.getAlternativeUIModel(), m.getPriorityBadge(), m.getCardContainer(), m.getCardContainerLeft(), m.getCardContainerRight(), legalBadge != null ? legalBadge.copy(null, legalBadge.getText(), legalBadge.isAvailable()) : null, m.getLifeStyleIcons(), m.getGuaranteedLifeBadge(), m.getShowDisabled(), m.getAddToBasketNotificationUIModel(), m.isNew(), m.getShouldBlur());
    }

    private static ProductImageUIModel withoutImageUrl(ProductImageUIModel image) {
        // Expects a non-null image, since its getters are called directly. The other five fields
        // are passed through in order.
        return image.copy(null, image.getImagePaddings(), image.getImageSize(), image.getRestrictImage(), image.getImageOverlayRes(), image.getShouldBlur());
    }
}
