/*
 * Extends PopupActions with empty default bodies for onBasketItemChanged, onQuantityChanged and
 * onShow, so implementers can ignore those events. It adds a dismiss-request callback and setters
 * for enabled, expanded and visible, which implementers must still provide.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities;

public interface PopupActionsWithDefaults extends PopupActions {

    @Override
    default void onBasketItemChanged(SelectedQuantities mergedQuantities) {
    }

    @Override
    default void onQuantityChanged(boolean isLoading, ProductItem productItem, int quantityToSet) {
    }

    @Override
    default void onShow() {
    }

    void onDismissRequested();

    void setEnabled(boolean enabled);

    void setExpanded(boolean expanded);

    void setVisible(boolean visible);
}
