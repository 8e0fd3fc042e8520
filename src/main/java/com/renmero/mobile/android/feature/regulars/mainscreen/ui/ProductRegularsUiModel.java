/*
 * Immutable value holding a product's regular settings for display: whether a regular is active,
 * its frequency, the current quantity and the upper limit. equals and hashCode cover all four
 * fields, so two models built from the same values compare equal and hash alike.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import com.renmero.mobile.android.core.common.domain.model.Regular;

public final class ProductRegularsUiModel {
    public static final int $stable;

    /**
     * Must be non-null, because hashCode calls frequency.hashCode(). RegularsScreenStateMapper
     * substitutes WEEKLY when a product has no frequency.
     */
    public final Regular.Frequency frequency;
    public final boolean isRegular;
    public final int maxQuantity;
    public final int quantity;

    static {
        $stable = 0;
    }

    /**
     * Nothing ties quantity to maxQuantity or checks either one; the values are stored as given.
     */
    public ProductRegularsUiModel(boolean isRegular, Regular.Frequency frequency, int quantity, int maxQuantity) {
        this.isRegular = isRegular;
        this.frequency = frequency;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductRegularsUiModel)) {
            return false;
        }
        ProductRegularsUiModel productRegularsUiModel = (ProductRegularsUiModel) other;
        // Frequency is an enum, so != compares constants by identity, which agrees with equals for
        // enums.
        if (this.isRegular != productRegularsUiModel.isRegular || this.frequency != productRegularsUiModel.frequency || this.quantity != productRegularsUiModel.quantity || this.maxQuantity != productRegularsUiModel.maxQuantity) {
            return false;
        }
        return true;
    }

    public final Regular.Frequency getFrequency() {
        return this.frequency;
    }

    public final int getMaxQuantity() {
        return this.maxQuantity;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31, as ((isRegular*31 + frequency)*31 +
        // quantity)*31 + maxQuantity, in the same field order that equals checks.
        return ((Boolean.hashCode(this.isRegular) * 31 + this.frequency.hashCode()) * 31 + Integer.hashCode(this.quantity)) * 31 + Integer.hashCode(this.maxQuantity);
    }

    public final boolean isRegular() {
        return this.isRegular;
    }

    @Override
    public String toString() {
        boolean regular = this.isRegular;
        Regular.Frequency currentFrequency = this.frequency;
        int currentQuantity = this.quantity;
        int currentMaxQuantity = this.maxQuantity;
        // Output looks like ProductRegularsUIModel(isRegular=true, frequency=WEEKLY, quantity=2,
        // maxQuantity=10).
        StringBuilder sb = new StringBuilder("ProductRegularsUIModel(isRegular=");
        sb.append(regular);
        sb.append(", frequency=");
        sb.append(currentFrequency);
        sb.append(", quantity=");
        sb.append(currentQuantity);
        sb.append(", maxQuantity=");
        sb.append(currentMaxQuantity);
        sb.append(")");
        return sb.toString();
    }
}
