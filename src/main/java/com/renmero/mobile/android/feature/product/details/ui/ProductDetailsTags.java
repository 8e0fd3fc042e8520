/*
 * Builds tag strings for product details elements by appending an int index to a fixed prefix, so
 * repeated elements get distinct tags. For example, lifestyleIconLabel(0) yields
 * product_details_lifestyle_icon_label_0, and certificationIconLabel(0) yields a different string
 * despite the same index.
 */
package com.renmero.mobile.android.feature.product.details.ui;

public final class ProductDetailsTags {
    /**
     * Every method is static, so this instance is only another route to them.
     */
    public static final ProductDetailsTags INSTANCE = new ProductDetailsTags();

    public static String additionalDetailSectionTag(int sectionNumber) {
        return "product_details_additional_detail_section_" + sectionNumber;
    }

    public static String additionalDetailTableTag(int sectionNumber) {
        return "product_details_additional_detail_table_" + sectionNumber;
    }

    public static String promotionItemTag(int promotionIndex) {
        return "product_details_promotion_item_" + promotionIndex;
    }

    public static String lifestyleIconLabel(int iconIndex) {
        return "product_details_lifestyle_icon_label_" + iconIndex;
    }

    public static String certificationIconLabel(int imageIndex) {
        return "product_details_certification_icon_label_" + imageIndex;
    }
}
