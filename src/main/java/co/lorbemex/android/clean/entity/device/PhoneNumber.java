/*
 * Holds a phone number split into country code, local number and region code, serialized under the
 * annotated keys. It builds a display string from whichever parts are present and reports whether
 * all three parts are filled.
 */
package co.lorbemex.android.clean.entity.device;

import android.text.TextUtils;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class PhoneNumber {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("region_code")
    private String regionCode;

    public PhoneNumber() {
    }

    public PhoneNumber(String countryCode, String phoneNumber, String regionCode) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.regionCode = regionCode;
    }

    /**
     * With country code "1" and number "2345" this returns "+1 2345"; with no country code it
     * returns "2345"; without a number it returns "", even when a country code is set.
     */
    public final String toDisplayString() {
        if ((countryCode != null && phoneNumber != null)
                && (countryCode.length() > 0 && phoneNumber.length() > 0)) {
            return "+" + countryCode + " " + phoneNumber;

        } else if (phoneNumber != null && phoneNumber.length() > 0) {
            return phoneNumber;
        }

        return "";
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getRegionCode() {
        return regionCode;
    }

    /**
     * Unlike toDisplayString, this also requires the region code.
     */
    public final boolean isComplete() {
        return !TextUtils.isEmpty(countryCode)
                && !TextUtils.isEmpty(phoneNumber)
                && !TextUtils.isEmpty(regionCode);

    }
}
