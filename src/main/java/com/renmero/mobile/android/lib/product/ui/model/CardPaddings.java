/*
 * Immutable value type holding one ProductPaddingSize per card edge. Its equals, hashCode and
 * toString are built from all four fields.
 */
package com.renmero.mobile.android.lib.product.ui.model;

import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize;

public final class CardPaddings {
    public static final int $stable = 0;
    public final ProductPaddingSize bottom;
    public final ProductPaddingSize end;
    public final ProductPaddingSize start;
    public final ProductPaddingSize top;

    /**
     * Arguments are taken as top, bottom, start, end, which differs from the field declaration
     * order. Passing them in declaration order would swap edges.
     */
    public CardPaddings(ProductPaddingSize productPaddingSize, ProductPaddingSize productPaddingSize2, ProductPaddingSize productPaddingSize3, ProductPaddingSize productPaddingSize4) {
        this.top = productPaddingSize;
        this.bottom = productPaddingSize2;
        this.start = productPaddingSize3;
        this.end = productPaddingSize4;
    }

    public final ProductPaddingSize getBottom() {
        return this.bottom;
    }

    public final ProductPaddingSize getEnd() {
        return this.end;
    }

    public final ProductPaddingSize getStart() {
        return this.start;
    }

    public final ProductPaddingSize getTop() {
        return this.top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardPaddings)) {
            return false;
        }
        CardPaddings cardPaddings = (CardPaddings) obj;
        // Each edge is compared with ==, so equality holds only when every field refers to the
        // same ProductPaddingSize instance or both are null.
        return this.top == cardPaddings.top && this.bottom == cardPaddings.bottom && this.start == cardPaddings.start && this.end == cardPaddings.end;
    }

    @Override
    public int hashCode() {
        ProductPaddingSize productPaddingSize = this.top;
        // Folds the four hashes with multiplier 31, counting null as 0. With hashes a, b, c, d for
        // top, bottom, start, end the result is a*29791 + b*961 + c*31 + d, wrapping on int
        // overflow.
        int iHashCode = (productPaddingSize == null ? 0 : productPaddingSize.hashCode()) * 31;
        ProductPaddingSize productPaddingSize2 = this.bottom;
        int iHashCode2 = (iHashCode + (productPaddingSize2 == null ? 0 : productPaddingSize2.hashCode())) * 31;
        ProductPaddingSize productPaddingSize3 = this.start;
        int iHashCode3 = (iHashCode2 + (productPaddingSize3 == null ? 0 : productPaddingSize3.hashCode())) * 31;
        ProductPaddingSize productPaddingSize4 = this.end;
        return iHashCode3 + (productPaddingSize4 != null ? productPaddingSize4.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CardPaddings(top=" + this.top + ", bottom=" + this.bottom + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
