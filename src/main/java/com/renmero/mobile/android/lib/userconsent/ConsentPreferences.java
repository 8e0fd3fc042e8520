/*
 * Defines stored consent fields: consent string and vendor list are read and written, banner id is
 * only read, and policy version and purposes are only written.
 */
package com.renmero.mobile.android.lib.userconsent;

public interface ConsentPreferences {

    String getBannerId();

    String getConsentString();

    String getVendorList();

    void setConsentString(String value);

    void setPolicyVersion(String value);

    void setPurposes(String value);

    void setVendorList(String value);
}
