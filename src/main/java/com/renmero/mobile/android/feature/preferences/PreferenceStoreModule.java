package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.util.time.TimeProvider;

public interface PreferenceStoreModule {
    public static final PreferenceStoreFactory factory = PreferenceStoreFactory.INSTANCE;

    /**
     * Device and device-settings both open ".deviceprefs", while user and user-settings both open
     * ".userprefs". Every call constructs a new PreferenceStore.
     */
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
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

        /**
         * The user's values in ".userprefs", which AppPreferences.clear() empties; the device's in
         * ".deviceprefs", which outlive it.
         */
        @dagger.Provides
        public final AppPreferences provideAppPreferences(@dagger.hilt.android.qualifiers.ApplicationContext Context context, TimeProvider clock) {
            return new AppPreferencesImpl(provideUserPrefs(context), provideDevicePrefs(context), clock);
        }
    }
}
