/*
 * Holds the navigation destination id used to open the promotion screen.
 */
package com.renmero.mobile.android.feature.promotion;

public abstract class PromotionResources {
    public static int promotionDestinationId = 2131362731;
}
