/*
 * Holds four ProductPaddingSize values for top, bottom, left and right, with equals, hashCode and
 * toString covering all four. copy$default lets a caller replace some sides and keep the rest by
 * mask bit.
 */
package com.renmero.mobile.android.lib.product.domain.model;

public final class ProductCardPaddings {
    public static final int $stable = 0;
    public final ProductPaddingSize bottom;
    public final ProductPaddingSize left;
    public final ProductPaddingSize right;
    public final ProductPaddingSize top;

    /**
     * Parameters run top, bottom, left, right, which differs from the field declaration order;
     * callers must pass them in this order.
     */
    public ProductCardPaddings(ProductPaddingSize top, ProductPaddingSize bottom, ProductPaddingSize left, ProductPaddingSize right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    /**
     * Bits 1, 2, 4 and 8 keep the current top, bottom, left and right. For example, mask 5 keeps
     * top and left and takes the given bottom and right.
     */
    public static ProductCardPaddings copy$default(ProductCardPaddings productCardPaddings, ProductPaddingSize top, ProductPaddingSize bottom, ProductPaddingSize left, ProductPaddingSize right, int i, Object obj) {
        if ((i & 1) != 0) {
            top = productCardPaddings.top;
        }
        if ((i & 2) != 0) {
            bottom = productCardPaddings.bottom;
        }
        if ((i & 4) != 0) {
            left = productCardPaddings.left;
        }
        if ((i & 8) != 0) {
            right = productCardPaddings.right;
        }
        return productCardPaddings.copy(top, bottom, left, right);
    }

    public final ProductCardPaddings copy(ProductPaddingSize top, ProductPaddingSize bottom, ProductPaddingSize left, ProductPaddingSize right) {
        return new ProductCardPaddings(top, bottom, left, right);
    }

    /**
     * Equal only when all four sides match by reference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCardPaddings)) {
            return false;
        }
        ProductCardPaddings productCardPaddings = (ProductCardPaddings) obj;
        return this.top == productCardPaddings.top && this.bottom == productCardPaddings.bottom && this.left == productCardPaddings.left && this.right == productCardPaddings.right;
    }

    public final ProductPaddingSize getBottom() {
        return this.bottom;
    }

    public final ProductPaddingSize getLeft() {
        return this.left;
    }

    public final ProductPaddingSize getRight() {
        return this.right;
    }

    public final ProductPaddingSize getTop() {
        return this.top;
    }

    /**
     * Folds the sides as ((top*31 + bottom)*31 + left)*31 + right, with each null counting as 0.
     * All four null gives 0, and when right alone is non-null with hash h, the result is h.
     */
    public int hashCode() {
        ProductPaddingSize topSize = this.top;
        int hashCode = (topSize == null ? 0 : topSize.hashCode()) * 31;
        ProductPaddingSize bottomSize = this.bottom;
        int hashCode2 = (hashCode + (bottomSize == null ? 0 : bottomSize.hashCode())) * 31;
        ProductPaddingSize leftSize = this.left;
        int hashCode3 = (hashCode2 + (leftSize == null ? 0 : leftSize.hashCode())) * 31;
        ProductPaddingSize rightSize = this.right;
        return hashCode3 + (rightSize != null ? rightSize.hashCode() : 0);
    }

    public String toString() {
        return "ProductCardPaddings(top=" + this.top + ", bottom=" + this.bottom + ", left=" + this.left + ", right=" + this.right + ")";
    }
}
