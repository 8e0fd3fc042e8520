/*
 * Rebuilds an ItemPromotion with its missed-promotion count recomputed from a map of product
 * quantities. The promotion data's CountBy picks the rule. SINGLE reads the quantity of one
 * product. ALL adds up the quantities of every product ID across every counter. The result is a
 * copy in which only the count inside a copied MissedPromotionData is new; every other copy
 * argument is the current value read back from the originals.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.CountBy;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionCounter;
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionData;

import java.util.Iterator;
import java.util.Map;
import javax.inject.Inject;

public final class QuantityUpdater {
    @Inject
    public QuantityUpdater() {
    }


    public static final int STABILITY = 0;

    public final ItemPromotion updateQuantity(ItemPromotion itemPromotion, String retailerProductId, MissedPromotionData missedPromotionData, Map<String, Integer> quantities) {
        CountBy countBy = missedPromotionData.getCountBy();
        int count;
        switch (countBy) {
            // Only the quantity keyed by retailerProductId counts, and a missing key counts as 0.
            case SINGLE: {
                Integer quantity = quantities.get(retailerProductId);
                count = quantity != null ? quantity.intValue() : 0;
                break;
            }
            // Example: counters [A, B] and [B] with quantities A=2 and B=3 give 2+3, then 3, for a
            // total of 8. A product listed in two counters is counted once per listing. Missing
            // IDs, or no counters at all, add 0.
            case ALL: {
                Iterator iterator = missedPromotionData.getCounters().iterator();
                count = 0;
                while (iterator.hasNext()) {
                    int counterTotal = 0;
                    for (String productId : ((MissedPromotionCounter) iterator.next()).getProductIds()) {
                        Integer quantity = quantities.get(productId);
                        counterTotal += quantity != null ? quantity.intValue() : 0;
                    }
                    count += counterTotal;
                }
                break;
            }
            // Other CountBy values never reach the copy below.
            default:
                si.a();
                return null;
        }
        // Both copy calls take their arguments by position, so the order of the arguments must
        // match the order of the declared parameters. Only the third MissedPromotionData argument,
        // the count, changes.
        return itemPromotion.copy(itemPromotion.getPromotionId(), itemPromotion.getDescription(), itemPromotion.getPromotionType(), itemPromotion.getPresentationMode(), itemPromotion.getRetailerPromotionId(), itemPromotion.getLongDescription(), itemPromotion.getLimitReached(), missedPromotionData.copy(missedPromotionData.getCountBy(), missedPromotionData.getCounters(), count), itemPromotion.getShow(), itemPromotion.isAppliedPromotion(), itemPromotion.getAggregated(), itemPromotion.getEquivalentPrice(), itemPromotion.getPromotionImageUrl());
    }
}
