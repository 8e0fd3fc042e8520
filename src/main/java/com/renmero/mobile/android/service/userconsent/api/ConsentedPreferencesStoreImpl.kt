/*
 * Stores the consented preferences, user preferences and consent status as strings in the device
 * preference store. Each save or load is one direct call on that store, and this class keeps no
 * copy of its own.
 */
package com.renmero.mobile.android.service.userconsent.api

import android.content.Context
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.feature.preferences.PreferenceStoreModule
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps the consent strings in the device preferences, each under its own key; a load gives null until its save.
 */
class ConsentedPreferencesStoreImpl @Inject constructor(
    @ApplicationContext context: Context,
) : ConsentedPreferencesStore {

    /**
     * Built once per instance from the application context. Every save and load in this class goes
     * through this store.
     */
    private val prefs: PreferenceStore = PreferenceStoreModule.factory.provideDevicePrefs(context)

    override fun saveConsentedPreferences(consentedPreferences: String) = prefs.putString(CONSENTED_PREFERENCES_KEY, consentedPreferences)

    override fun saveUserPreferences(userPreferences: String) = prefs.putString(USER_PREFERENCES_KEY, userPreferences)

    override fun saveConsentStatus(consentStatus: String) = prefs.putString(CONSENT_STATUS_KEY, consentStatus)

    override fun loadConsentedPreferences(): String? = prefs.getString(CONSENTED_PREFERENCES_KEY)

    override fun loadConsentStatus(): String? = prefs.getString(CONSENT_STATUS_KEY)

    private companion object {
        // These strings are the stored keys. If one is renamed, values saved under the old key are
        // no longer found by the loads.
        const val CONSENTED_PREFERENCES_KEY = "consentedPreferences"
        const val USER_PREFERENCES_KEY = "userPreferences"
        const val CONSENT_STATUS_KEY = "consentStatus"
    }
}
