package com.renmero.mobile.android.lib.product.domain.model;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;

/**
 * Sets the age-verified flag on each item it maps. Two events are equal exactly when their flags
 * match.
 */
public final class AlcoholAgeVerifiedUpdateEvent implements ProductTransformer {
    public final boolean isAlcoholAgeVerified;

    public AlcoholAgeVerifiedUpdateEvent(boolean z) {
        this.isAlcoholAgeVerified = z;
    }

    @Override
    public ProductItem mapItem(ProductItem input) {
        // -1 sets all 32 bits and 2097151 (2^21 - 1) sets the low 21 bits of the two masks.
        // Besides input, only isAlcoholAgeVerified carries a value from this event; every other
        // argument is null, false or 0.
        return ProductItem.copyDefaults(input, null, null, null, null, null, false, null, null, null, false, false, false, null, null, null, null, null, false, null, null, false, null, false, null, null, null, null, null, false, null, 0, false, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, this.isAlcoholAgeVerified, -1, 2097151, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AlcoholAgeVerifiedUpdateEvent) && this.isAlcoholAgeVerified == ((AlcoholAgeVerifiedUpdateEvent) obj).isAlcoholAgeVerified;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isAlcoholAgeVerified);
    }

    public String toString() {
        return "AlcoholAgeVerifiedUpdateEvent(isAlcoholAgeVerified=" + this.isAlcoholAgeVerified + ")";
    }
}
