/*
 * Declares string storage for consent data: consented preferences and consent status can be read
 * back, possibly as null, while user preferences are only saved.
 */
package com.renmero.mobile.android.service.userconsent.api

interface ConsentedPreferencesStore {
    fun saveConsentedPreferences(
        consentedPreferences: String,
    )

    fun saveUserPreferences(
        userPreferences: String,
    )

    fun saveConsentStatus(
        consentStatus: String,
    )

    fun loadConsentedPreferences(): String?

    fun loadConsentStatus(): String?
}
