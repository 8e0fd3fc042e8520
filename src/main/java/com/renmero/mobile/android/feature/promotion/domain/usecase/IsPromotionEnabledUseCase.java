/*
 * Reads the promotion enabled flag through PromotionPreferences. Each call asks the preferences
 * again, so the answer reflects the latest stored value.
 */
package com.renmero.mobile.android.feature.promotion.domain.usecase;

import javax.inject.Inject;

import com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences;

public final class IsPromotionEnabledUseCase {

    public final PromotionPreferences preferences;

    @Inject
    public IsPromotionEnabledUseCase(PromotionPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean isPromotionEnabled() {
        return this.preferences.isEnabled();
    }
}
