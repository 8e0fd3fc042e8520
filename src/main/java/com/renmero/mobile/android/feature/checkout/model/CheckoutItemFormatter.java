/*
 * Formats checkout fulfilment and item-count text from CheckoutSummaryData using Android
 * Resources. buildSummaryModel reads the delivery block and the basket fulfillment from the
 * summary's checkout and classifies the slot with CheckoutResultMatcher. It then builds a Standard
 * or OnDemand FulfilmentDetails from the address, slot and basket fields. The count helpers derive
 * their number from the summary's age restriction value and insert it into string resources, and
 * formatCountLabel chooses its resource by AgeRestrictionChecker.
 */
package com.renmero.mobile.android.feature.checkout.model;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.agerestriction.AgeRestrictionChecker;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import javax.inject.Inject;

public final class CheckoutItemFormatter {

    public final Resources resources;

    public final AgeRestrictionChecker ageRestriction;

    @Inject
    public CheckoutItemFormatter(Resources resources, AgeRestrictionChecker ageRestrictionChecker) {
        this.resources = resources;
        this.ageRestriction = ageRestrictionChecker;
    }

    public final CheckoutSummaryData.Delivery getFulfilmentDetails(CheckoutSummaryData checkoutSummaryData) {
        return checkoutSummaryData.getCheckout().getDelivery();
    }

    public final FulfilmentDetails buildSummaryModel(CheckoutSummaryData checkoutSummaryData) {
        CheckoutSummaryData.Delivery fulfilmentDetails = getFulfilmentDetails(checkoutSummaryData);
        Fulfillment basketInfo = getBasketInfo(checkoutSummaryData);
        // Both parts are required, and if either is missing no details are built.
        if (fulfilmentDetails == null || basketInfo == null) {
            return null;
        }
        DeliveryOption slot = basketInfo.getSlot();
        // Criterion 0 tests StandardOption and then OnDemandOption, giving 0 or 1. A null slot
        // gives -1 and any other slot type gives -2, and both of those land in default.
        return switch (CheckoutResultMatcher.match(slot, 0)) {
            case 0 -> {
                String lineOne = fulfilmentDetails.getAddress().getName();
                String lineTwo = fulfilmentDetails.getAddress().getAdditionalInfo();
                // A missing additional-info line becomes an empty string, so lineTwo is never
                // null. Name and details are passed as returned.
                if (lineTwo == null) {
                    lineTwo = "";
                }
                String lineThree = fulfilmentDetails.getAddress().getDetails();
                // The cast holds because match returns 0 only for a StandardOption.
                TimeWindow timeWindow = ((DeliveryOption.StandardOption) slot).getTimeWindow();
                CollectionResult collectionInstructions = fulfilmentDetails.getCollectionInstructions();
                // basketInfo.getSlot() is the slot already matched, so the delivery method and
                // carrier come from it.
                DeliveryMethod deliveryMethod = basketInfo.getSlot().getDeliveryMethod();
                ExternalAddress externalAddress = basketInfo.getExternalAddress();
                CarrierInfo carrierInfo = basketInfo.getSlot().getCarrierInfo();
                yield new FulfilmentDetails.Standard(
                        lineOne,
                        lineTwo,
                        lineThree,
                        deliveryMethod,
                        collectionInstructions,
                        externalAddress,
                        carrierInfo,
                        timeWindow
                );
            }
            case 1 -> {
                String lineOne = fulfilmentDetails.getAddress().getName();
                String lineTwo = fulfilmentDetails.getAddress().getAdditionalInfo();
                if (lineTwo == null) {
                    lineTwo = "";
                }
                String lineThree = fulfilmentDetails.getAddress().getDetails();
                TimeValue onDemandProperties = ((DeliveryOption.OnDemandOption) slot).getOnDemandProperties();
                CollectionResult collectionInstructions = fulfilmentDetails.getCollectionInstructions();
                DeliveryMethod deliveryMethod = basketInfo.getSlot().getDeliveryMethod();
                ExternalAddress externalAddress = basketInfo.getExternalAddress();
                CarrierInfo carrierInfo = basketInfo.getSlot().getCarrierInfo();
                // Here collection instructions come before the delivery method, the reverse of the
                // Standard call above, so keep each argument order matched to its own constructor.
                yield new FulfilmentDetails.OnDemand(
                        lineOne,
                        lineTwo,
                        lineThree,
                        collectionInstructions,
                        deliveryMethod,
                        externalAddress,
                        carrierInfo,
                        onDemandProperties
                );
            }
            default -> {
                // Null or unmatched slots call si.a() and then produce null.
                si.a();
                yield null;
            }
        };
    }

    public final Fulfillment getBasketInfo(CheckoutSummaryData checkoutSummaryData) {
        return checkoutSummaryData.getCheckout().getFulfillment();
    }

    public final int getItemCount(CheckoutSummaryData checkoutSummaryData) {
        Integer ageRestriction = checkoutSummaryData.getAgeRestriction();
        // A null age restriction counts as 0, which CheckoutDeliveryInfoMapper treats as no age
        // model and no count label.
        return ageRestriction != null ? ageRestriction : 0;
    }

    public final String formatItemCountMessage(CheckoutSummaryData checkoutSummaryData) {
        // The count is passed as the single format argument, so a restriction value of 18 is
        // formatted into the message as 18.
        return resources.getString(ResourceIds.age_confirmation_message, getItemCount(checkoutSummaryData));
    }

    public static final int FLAGS = 8;

    public final String formatCountLabel(CheckoutSummaryData checkoutSummaryData) {
        int resId;
        boolean isRestricted = ageRestriction.isRestricted();
        // Restricted baskets use item_count_label_restricted and others use item_count_label, and
        // both receive the same count argument.
        if (isRestricted) {
            resId = ResourceIds.item_count_label_restricted;
        } else {
            resId = ResourceIds.item_count_label;
        }
        return resources.getString(resId, getItemCount(checkoutSummaryData));
    }
}
