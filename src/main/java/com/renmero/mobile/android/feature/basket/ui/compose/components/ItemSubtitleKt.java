/*
 * Adds the taxes-not-included note to the basket list. The state's message is passed to the
 * component scope when it has text, and null is passed when it is null or empty. The item's
 * content is the shared lambda held by TaxesNotIncludedAlertSingletons.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import com.renmero.mobile.android.feature.basket.ui.BasketViewState;

public abstract class ItemSubtitleKt {
    public static final void itemSubtitle(BasketComponentScope basketComponentScope, BasketViewState.Basket.WithItemsOrEditing withItemsState) {
        basketComponentScope.getClass();
        withItemsState.getClass();
        CharSequence obj = withItemsState.getTaxesNotIncludedMessage();
        // The item is only shown for a non-empty message
        boolean z = true;
        if (obj != null && obj.length() != 0) {
            z = false;
        }
        if (z) {
            obj = null;
        }
        BasketComponentScope.basketComponent$default(basketComponentScope, obj, false, TaxesNotIncludedAlertSingletons.INSTANCE.getTaxesNotIncludedAlertItem(), 2, null);
    }
}
