/*
 * Writes user details and provider ids into two stores, AppPreferences and ConsentPreferences,
 * with no reads and no conversion of the values.
 */
package com.renmero.mobile.android.feature.user.data.preference;

import app.core.si;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider;
import com.renmero.mobile.android.lib.user.domain.model.UserResult;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

public final class UserPreferencesStore {
    public final ConsentPreferences consentStore;
    public final AppPreferences preferenceStore;

    @javax.inject.Inject
    public UserPreferencesStore(ConsentPreferences consentPreferences, AppPreferences appPreferences) {
        this.consentStore = consentPreferences;
        this.preferenceStore = appPreferences;
    }

    /**
     * The pairings are fixed here: first name goes to setCountryCode, username to setVendorList
     * and customer id to setPolicyVersion.
     */
    public final void saveUserDetails(UserResult user) {
        this.preferenceStore.setCountryCode(user.getFirstName());
        this.consentStore.setVendorList(user.getUsername());
        this.consentStore.setPolicyVersion(user.getCustomerId());
    }

    /**
     * Only SALESFORCE stores the id, via setPurposes. UNKNOWN writes nothing, and any other
     * provider reaches si.a(). A null provider throws NullPointerException from the switch itself.
     */
    public final void saveProvider(String providerId, AuthProvider provider) {
        switch (provider) {
            case SALESFORCE:
                this.consentStore.setPurposes(providerId);
                return;
            case UNKNOWN:
                return;
            default:
                si.a();
                return;
        }
    }
}
