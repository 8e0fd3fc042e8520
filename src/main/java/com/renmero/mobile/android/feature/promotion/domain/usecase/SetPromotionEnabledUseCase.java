/*
 * Stores the promotion enabled flag through PromotionPreferences. The value passes straight
 * through, so later reads from the same preferences see it.
 */
package com.renmero.mobile.android.feature.promotion.domain.usecase;

import javax.inject.Inject;

import com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences;

public final class SetPromotionEnabledUseCase {

    public final PromotionPreferences preferences;

    @Inject
    public SetPromotionEnabledUseCase(PromotionPreferences preferences) {
        this.preferences = preferences;
    }

    public final void invoke(boolean z) {
        this.preferences.setEnabled(z);
    }
}
