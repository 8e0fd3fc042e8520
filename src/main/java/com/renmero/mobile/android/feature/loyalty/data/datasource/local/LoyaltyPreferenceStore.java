/*
 * Persists a loyalty snapshot into the shared app preferences by copying the registration flag,
 * balance and scheme URL from a LoyaltyInfo into three preference setters; nothing here reads them
 * back.
 */
package com.renmero.mobile.android.feature.loyalty.data.datasource.local;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo;
import javax.inject.Inject;

public final class LoyaltyPreferenceStore {
    public final AppPreferences preferences;

    @Inject
    public LoyaltyPreferenceStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call overwrites all three stored values, and loyaltyInfo must be non-null.
     */
    public final void saveLoyalty(LoyaltyInfo loyaltyInfo) {
        this.preferences.setPromoApplied(loyaltyInfo.isRegistered());
        this.preferences.setLoyaltyCard(loyaltyInfo.getBalance());
        this.preferences.setDeviceId(loyaltyInfo.getSchemeUrl());
    }
}
