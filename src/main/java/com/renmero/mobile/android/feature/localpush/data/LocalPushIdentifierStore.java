/*
 * Keeps the notification id used in local push analytics in app preferences.
 */
package com.renmero.mobile.android.feature.localpush.data;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.uuid.UuidGenerator;

public final class LocalPushIdentifierStore {
    public final AppPreferences preferences;
    public final UuidGenerator uuidGenerator;

    @javax.inject.Inject
    public LocalPushIdentifierStore(UuidGenerator uuidGenerator, AppPreferences preferences) {
        uuidGenerator.getClass();
        preferences.getClass();
        this.uuidGenerator = uuidGenerator;
        this.preferences = preferences;
    }

    /**
     * Always generates a fresh UUID, writes it through setPaymentMethod over any earlier value,
     * and returns it.
     */
    public final String getOrCreateUuid() {
        String string = this.uuidGenerator.generate().toString();
        string.getClass();
        this.preferences.setPaymentMethod(string);
        return string;
    }

    /**
     * Reads the value written by getOrCreateUuid; returns an empty string, not null, when nothing
     * is stored.
     */
    public final String getSavedValueOrEmpty() {
        String deliveryAddress = this.preferences.getPaymentMethod();
        return deliveryAddress == null ? "" : deliveryAddress;
    }
}
