/*
 * Maps a product card action to an integer by its concrete ProductCardAction subtype, so that the
 * presenter's showProductSheet can switch on the result. Each case tests one subtype and falls
 * through to the next case when the test fails. A start index of 0 therefore tests all seven
 * subtypes in order, and a higher start skips the subtypes before it.
 */
package com.renmero.mobile.android.feature.product.card;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.product.card.ProductCardAction;

public abstract class CardTypeIndex {
    // Checks the action against the types starting at the given index (cases fall through);
    // -1 for null, -2 when no type matches.
    public static final int indexOfType(final Object action, int type) {
        // The type argument and the bound 8 go to IndexChecks before the null test, so this call
        // is made even when the action is null.
        IndexChecks.checkIndex(type, 8);
        if (action == null) {
            return -1;
        } else {
            switch (type) {
                case 0:
                    if (action instanceof ProductCardAction.GoToPromotion) {
                        return 0;
                    }
                case 1:
                    if (action instanceof ProductCardAction.GoToProductDetails) {
                        return 1;
                    }
                case 2:
                    if (action instanceof ProductCardAction.ShowProductBottomSheet) {
                        return 2;
                    }
                case 3:
                    if (action instanceof ProductCardAction.GoToLogin) {
                        return 3;
                    }
                case 4:
                    if (action instanceof ProductCardAction.ShowProductAlternativesBottomSheet) {
                        return 4;
                    }
                case 5:
                    if (action instanceof ProductCardAction.ShowQuickAddDialog) {
                        return 5;
                    }
                case 6:
                    if (action instanceof ProductCardAction.VerifyAlcoholAge) {
                        return 6;
                    }
                // Reached when the action matches none of the subtypes from the start index
                // onward. It is also reached at once for a start index of 7, which has no case
                // label.
                default:
                    return -2;
            }
        }
    }
}
