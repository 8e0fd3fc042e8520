/*
 * Contract for reading and storing whether promotions are enabled.
 */
package com.renmero.mobile.android.feature.promotion.domain;

public interface PromotionPreferences {
    boolean isEnabled();

    void setEnabled(boolean z);
}
