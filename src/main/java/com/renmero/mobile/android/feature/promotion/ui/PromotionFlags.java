/*
 * Exposes a feature switch whose isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.promotion.ui;

public abstract class PromotionFlags {
    public static boolean isEnabled() {
        return true;
    }
}
