/*
 * Static hook for code holding only a Context that wants the device store. It delegates to the
 * module's factory, which creates a new store on every call rather than sharing one.
 */
package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;

public abstract class DevicePrefsProvider implements dagger.internal.Provider {
    /**
     * Passes a new ".deviceprefs" store through dagger.internal.Preconditions.checkNotNullFromProvides and returns it.
     */
    public static PreferenceStore provide(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PreferenceStoreModule.factory.provideDevicePrefs(context));
    }
}
