/*
 * Pairs a FontSize with a PriceFormat, and equals compares both by reference. copy$default picks,
 * per field and by mask bit, between the argument and the current value, then calls copy.
 */
package com.renmero.mobile.android.lib.product.domain.model;

public final class ProductCardOriginalPriceConfigs {
    public static final int $stable = 0;
    public final FontSize fontSize;
    public final PriceFormat format;

    public ProductCardOriginalPriceConfigs(FontSize fontSize, PriceFormat format) {
        this.fontSize = fontSize;
        this.format = format;
    }

    /**
     * Bit 1 keeps the current fontSize and bit 2 keeps the current format. For example, mask 2
     * with a new fontSize changes only the font size.
     */
    public static ProductCardOriginalPriceConfigs copy$default(ProductCardOriginalPriceConfigs productCardOriginalPriceConfigs, FontSize fontSize, PriceFormat priceFormat, int i, Object obj) {
        if ((i & 1) != 0) {
            fontSize = productCardOriginalPriceConfigs.fontSize;
        }
        if ((i & 2) != 0) {
            priceFormat = productCardOriginalPriceConfigs.format;
        }
        return productCardOriginalPriceConfigs.copy(fontSize, priceFormat);
    }

    public final ProductCardOriginalPriceConfigs copy(FontSize fontSize, PriceFormat format) {
        return new ProductCardOriginalPriceConfigs(fontSize, format);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCardOriginalPriceConfigs)) {
            return false;
        }
        ProductCardOriginalPriceConfigs productCardOriginalPriceConfigs = (ProductCardOriginalPriceConfigs) obj;
        return this.fontSize == productCardOriginalPriceConfigs.fontSize && this.format == productCardOriginalPriceConfigs.format;
    }

    public final FontSize getFontSize() {
        return this.fontSize;
    }

    public final PriceFormat getFormat() {
        return this.format;
    }

    /**
     * fontSize may be null and then counts as 0, but format is read without a null check, so
     * hashCode needs a non-null format. A null fontSize gives just format.hashCode().
     */
    public int hashCode() {
        FontSize fontSize = this.fontSize;
        return ((fontSize == null ? 0 : fontSize.hashCode()) * 31) + this.format.hashCode();
    }

    public String toString() {
        return "ProductCardOriginalPriceConfigs(fontSize=" + this.fontSize + ", format=" + this.format + ")";
    }
}
