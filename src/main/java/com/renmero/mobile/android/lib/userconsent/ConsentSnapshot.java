/*
 * Copies the consent string, vendor list and banner id out of ConsentPreferences once, at
 * construction, so later preference writes do not show in it. As a ConsentValueProvider, it
 * supplies the banner id.
 */
package com.renmero.mobile.android.lib.userconsent;

public final class ConsentSnapshot implements ConsentValueProvider {
    public final String consentString;
    public final String vendorList;
    public final String bannerId;

    public ConsentSnapshot(ConsentPreferences consentPreferences) {
        this.consentString = consentPreferences.getConsentString();
        this.vendorList = consentPreferences.getVendorList();
        this.bannerId = consentPreferences.getBannerId();
    }

    @Override // com.renmero.mobile.android.lib.userconsent.ConsentValueProvider
    public String getValue() {
        return this.bannerId;
    }
}
