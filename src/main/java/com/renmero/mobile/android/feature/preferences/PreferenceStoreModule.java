package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;

public interface PreferenceStoreModule {
    public static final PreferenceStoreFactory factory = PreferenceStoreFactory.INSTANCE;

    /**
     * Device and device-settings both open ".deviceprefs", while user and user-settings both open
     * ".userprefs". Every call constructs a new PreferenceStore.
     */
    public static final class PreferenceStoreFactory {
        public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

        public final PreferenceStore provideDevicePrefs(Context context) {
            return new PreferenceStore(context, ".deviceprefs");
        }

        public final PreferenceStore provideDeviceSettingsPrefs(Context context) {
            return new PreferenceStore(context, ".deviceprefs");
        }

        public final PreferenceStore provideUserPrefs(Context context) {
            return new PreferenceStore(context, ".userprefs");
        }

        public final PreferenceStore provideUserSettingsPrefs(Context context) {
            return new PreferenceStore(context, ".userprefs");
        }
    }
}
