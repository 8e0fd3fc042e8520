/*
 * Single-method callback through which promotion code reports each PromotionAction.
 */
package com.renmero.mobile.android.lib.promotion.ui;

public interface PromotionEventHandler {
    public abstract void handleEvent(PromotionAction promotionAction);
}
