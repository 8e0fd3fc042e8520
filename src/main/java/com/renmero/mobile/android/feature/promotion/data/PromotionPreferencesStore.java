/*
 * Backs the promotion enabled flag with the shared app preferences. Reads and writes go straight
 * through to AppPreferences without caching, so a value set here is seen by the next read from any
 * holder of that store.
 */
package com.renmero.mobile.android.feature.promotion.data;

import javax.inject.Inject;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences;

public final class PromotionPreferencesStore implements PromotionPreferences {

    public final AppPreferences preferences;

    @Inject
    public PromotionPreferencesStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override // com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences
    public boolean isEnabled() {
        return this.preferences.isPromotionEnabled();
    }

    @Override // com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences
    public void setEnabled(boolean z) {
        this.preferences.setPromotionEnabled(z);
    }
}
