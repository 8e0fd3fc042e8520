/*
 * A ProductTransformer that sets one flag on products. mapItem passes every value of the input,
 * read through its getters, to input.copy, with this event's isAlcoholAgeVerified in the last
 * position. Equality and hashing depend only on that flag, so two events with the same flag are
 * equal.
 */
package com.renmero.mobile.android.lib.product.domain.model;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;

public final class AlcoholAgeVerifiedUpdateEvent implements ProductTransformer {
    /**
     * The event's only state; equals, hashCode, toString and mapItem all read it.
     */
    public final boolean isAlcoholAgeVerified;

    public AlcoholAgeVerifiedUpdateEvent(boolean z) {
        this.isAlcoholAgeVerified = z;
    }

    /**
     * Arguments match copy's parameters by position, so the order of getters here must follow that
     * parameter list.
     */
    @Override
    public ProductItem mapItem(ProductItem input) {
        // Besides input, only isAlcoholAgeVerified carries a value from this event; every other
        // value is the input's own.
        return input.copy(input.getProductId(), input.getRetailerProductId(), input.getPlacementTrackId(), input.getDescription(), input.getProductSize(), input.isFeatured(), input.getPrice(), input.getReferencePriceForDiscount(), input.getGrossPrice(), input.isFavorite(), input.isInList(), input.isNew(), input.getIconAttributes(), input.getProductIcons(), input.getQuantityRestrictionGroup(), input.getBrand(), input.getTimeRestriction(), input.getInCurrentCatalog(), input.getImageIds(), input.getGuaranteedProductLife(), input.getAvailable(), input.getBasketInfo(), input.isCatchWeightItem(), input.getPromotions(), input.getDepositPrice(), input.getAdditionalProductCharge(), input.getLastBoughtDate(), input.getRegular(), input.getCrossSell(), input.getGroupType(), input.getAgeRestriction(), input.isAgeGateEnhanced(), input.getCatchweightProductDetailsInfo(), input.getCountryOfOrigin(), input.getTaxCodes(), input.getNumberOfAlternatives(), input.getFeaturedProductCampaign(), input.getProductRatingSummary(), input.getRetailerFinancingPlanIds(), input.getHfssDisplayRestrictionGroup(), input.isVerifiedPurchase(), input.getCheckoutTimeRestriction(), input.getCategoryPath(), input.getMaxAvailableQuantity(), input.getRestrictedVisibility(), input.getCheckoutTimeRestrictionMessage(), input.getDeliveryTimeRestrictionMessage(), input.getAppliedPromoIds(), input.getSeller(), input.getImages(), input.getMeta(), input.isVisible(), input.getSelected(), this.isAlcoholAgeVerified);
    }

    /**
     * Equal exactly when both flags match; for example, two events built with true are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AlcoholAgeVerifiedUpdateEvent) && this.isAlcoholAgeVerified == ((AlcoholAgeVerifiedUpdateEvent) obj).isAlcoholAgeVerified;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two hash values.
     */
    public int hashCode() {
        return Boolean.hashCode(this.isAlcoholAgeVerified);
    }

    public String toString() {
        return "AlcoholAgeVerifiedUpdateEvent(isAlcoholAgeVerified=" + this.isAlcoholAgeVerified + ")";
    }
}
