/*
 * Stores and returns the device's phone number and gives the language codes as an array.
 */
package co.lorbemex.android.clean.domain.device;

import co.lorbemex.android.clean.entity.device.PhoneNumber;

public interface DeviceRepository {
    void savePhoneNumber(PhoneNumber phoneNumber);

    String[] getLanguageCodes();

    PhoneNumber getPhoneNumber();
}
