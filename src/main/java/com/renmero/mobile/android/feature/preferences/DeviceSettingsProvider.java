/*
 * Like the device-prefs hook, but through provideDeviceSettingsPrefs, which opens the same
 * ".deviceprefs" name, so both hooks reach one store name.
 */
package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;

public abstract class DeviceSettingsProvider implements dagger.internal.Provider {
    public static PreferenceStore provide(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PreferenceStoreModule.factory.provideDeviceSettingsPrefs(context));
    }
}
