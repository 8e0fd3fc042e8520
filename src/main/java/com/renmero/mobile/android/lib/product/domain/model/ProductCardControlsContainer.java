/*
 * Wraps one ProductSize with value-style equality. equals compares size by reference (==), and
 * hashCode returns 0 when size is null and the size's own hash otherwise. copy ignores the current
 * size and uses only its argument.
 */
package com.renmero.mobile.android.lib.product.domain.model;

public final class ProductCardControlsContainer {
    public static final int $stable = 0;
    public final ProductSize size;

    public ProductCardControlsContainer(ProductSize productSize) {
        this.size = productSize;
    }

    public final ProductCardControlsContainer copy(ProductSize productSize) {
        return new ProductCardControlsContainer(productSize);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProductCardControlsContainer) && this.size == ((ProductCardControlsContainer) obj).size;
    }

    public final ProductSize getSize() {
        return this.size;
    }

    public int hashCode() {
        ProductSize productSize = this.size;
        if (productSize == null) {
            return 0;
        }
        return productSize.hashCode();
    }

    public String toString() {
        return "ProductCardControlsContainer(size=" + this.size + ")";
    }
}
