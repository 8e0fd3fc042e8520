/*
 * Derives an item's free-gift state: when the limit flag is set, items neither selected nor
 * disabled show LIMIT_REACHED; otherwise selection alone decides between SELECTED and UNSELECTED.
 */
package com.renmero.mobile.android.feature.cow.ui.model;

public interface SelectableItem {
    default FreeGiftState getState(boolean z) {
        if (z && !isLocked()) {
            return FreeGiftState.LIMIT_REACHED;
        }
        return isSelected() ? FreeGiftState.SELECTED : FreeGiftState.UNSELECTED;
    }

    boolean isDisabled();

    default boolean isLocked() {
        return isSelected() || isDisabled();
    }

    boolean isSelected();
}
