package com.renmero.mobile.android.lib.product.ui.model;

import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;

import java.util.List;

public abstract class ProductDisplayHelper {
    public static final List toFieldList(ProductUIModel productUIModel) {
        // The image model is added with its first field nulled. Copy mask 62 is binary 111110, so
        // its other five fields are kept. Two models that differ only in that field give equal
        // lists.
        return kotlin.collections.CollectionsKt.listOf(productUIModel.getTitleUIModel(), productUIModel.getPromotionUIModel(), ProductImageUIModel.copy$default(productUIModel.getImageUIModel(), null, null, 0, false, null, false, 62, null), productUIModel.getTopIcons(), productUIModel.getButtonsUIModel().getSizeConfig(), productUIModel.getButtonsUIModel().getShowQuickAdd(), productUIModel.getPrice(), productUIModel.getRatingBadgeAndBoughtDateUIModel(), productUIModel.getCountryOfOrigin(), productUIModel.getTaxCodesUIModel(), productUIModel.getAlternativeUIModel(), productUIModel.getPriorityBadge(), productUIModel.getCardContainer(), productUIModel.getCardContainerLeft(), productUIModel.getCardContainerRight(), productUIModel.getLegalBadge(), productUIModel.getLifeStyleIcons(), productUIModel.getGuaranteedLifeBadge(), productUIModel.getShowDisabled(), productUIModel.isNew());
    }

    public static final ProductUIModel withFormattedPrice(ProductUIModel productUIModel) {
        ProductImageUIModel imageUIModel = ProductImageUIModel.copy$default(productUIModel.getImageUIModel(), null, null, 0, false, null, false, 62, null);
        LegalInfo legalBadge = productUIModel.getLegalBadge();
        // Mask 4161527 has all 22 bits set except bits 3 and 15, so only imageUIModel and
        // legalBadge are replaced. Badge mask 6 nulls the badge's first field, and a null badge
        // stays null.
        return ProductUIModel.copy$default(productUIModel, null, null, null, imageUIModel, null, null, null, null, null, null, null, null, null, null, null, legalBadge != null ? LegalInfo.copy$default(legalBadge, null, null, false, 6, null) : null, null, null, false, null, false, false, 4161527, null);
    }
}
