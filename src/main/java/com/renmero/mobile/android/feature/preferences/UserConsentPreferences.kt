/*
 * Stores four consent strings in one PreferenceStore, each behind its own ConsentManager check
 * that is evaluated on every call. When the check is false, a getter returns null and a setter
 * drops the write, leaving any earlier stored value in place, so that value reappears once the
 * check passes again. setPurposes has no matching getter here and is gated by isAllowed.
 */
package com.renmero.mobile.android.feature.preferences

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences

class UserConsentPreferences(
    private val preferenceStore: PreferenceStore,
    private val consentFeatures: ConsentManager,
) : ConsentPreferences {

    /**
     * Reads and writes of the consent string both depend on isBannerDisplayed, just as getBannerId
     * and setPolicyVersion both depend on isFirstLaunch.
     */
    override fun getConsentString() = if (consentFeatures.isBannerDisplayed()) preferenceStore.getString(CONSENT_STRING_KEY) else null

    override fun setConsentString(value: String?) {
        if (consentFeatures.isBannerDisplayed()) {
            preferenceStore.putString(CONSENT_STRING_KEY, value)
        }
    }

    override fun getVendorList() = if (consentFeatures.isPersonalisedAdsAllowed()) preferenceStore.getString(VENDOR_LIST_KEY) else null

    override fun setVendorList(value: String?) {
        if (consentFeatures.isPersonalisedAdsAllowed()) {
            preferenceStore.putString(VENDOR_LIST_KEY, value)
        }
    }

    override fun setPurposes(value: String?) {
        if (consentFeatures.isAllowed()) {
            preferenceStore.putString(PURPOSES_KEY, value)
        }
    }

    override fun getBannerId() = if (consentFeatures.isFirstLaunch()) preferenceStore.getString(POLICY_VERSION_KEY) else null

    override fun setPolicyVersion(value: String?) {
        if (consentFeatures.isFirstLaunch()) {
            preferenceStore.putString(POLICY_VERSION_KEY, value)
        }
    }

    companion object {

        private const val VENDOR_LIST_KEY = "customerId"
        private const val CONSENT_STRING_KEY = "requestId"
        private const val PURPOSES_KEY = "salesforceId"
        private const val POLICY_VERSION_KEY = "aaac"
    }
}
