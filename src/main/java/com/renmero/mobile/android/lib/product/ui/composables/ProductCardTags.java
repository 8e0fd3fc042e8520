/*
 * Builds test tag strings for product card elements by joining fixed text with the given parts;
 * INSTANCE holds the one shared instance.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

public final class ProductCardTags {
    public static final ProductCardTags INSTANCE = new ProductCardTags();

    // Bit 0 of the mask defaults the prefix, bit 1 the suffix
    public static String productCardTag$default(ProductCardTags productCardTags, String prefix, String suffix, int mask,
            Object marker) {
        // marker is not read; with mask 0 both prefix and suffix pass through unchanged.
        return productCardTags.productCardTag((mask & 1) != 0 ? "" : prefix, (mask & 2) != 0 ? "" : suffix);
    }

    public final String lifestyleIconTag(String name) {
        return "product_card_lifestyle_icon_" + name;
    }

    public final String productCardTag(String prefix, String suffix) {
        return prefix + "product_card" + suffix;
    }
}
