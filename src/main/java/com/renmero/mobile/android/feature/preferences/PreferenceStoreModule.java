package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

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

        /**
         * The store the injected classes ask for: the user's ".userprefs", where AuthTokenPreferences
         * keeps the access token that PreferenceStore.isLoggedIn reads and AppPreferences the
         * reservation-dialog and abandoned-basket values that those classes read.
         */
        @dagger.Provides
        public final PreferenceStore provideUserPrefs(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
            return new PreferenceStore(context, ".userprefs");
        }

        public final PreferenceStore provideUserSettingsPrefs(Context context) {
            return new PreferenceStore(context, ".userprefs");
        }

        /**
         * The user's values in ".userprefs", which AppPreferences.clear() empties; the device's in
         * ".deviceprefs", which outlive it. One instance: its change flow, held in memory, carries the forename that
         * the user sync stores (UserPreferencesStore) to the home page's welcome message.
         */
        @dagger.Provides
        @javax.inject.Singleton
        public final AppPreferences provideAppPreferences(@dagger.hilt.android.qualifiers.ApplicationContext Context context, TimeProvider clock) {
            return new AppPreferencesImpl(provideUserPrefs(context), provideDevicePrefs(context), clock);
        }

        /** The tokens in ".userprefs" (cleared with the user's values), the session id in ".deviceprefs". */
        @dagger.Provides
        public final AuthPreferences provideAuthPreferences(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
            return new AuthTokenPreferences(provideUserPrefs(context), provideDevicePrefs(context));
        }

        @dagger.Provides
        public final ConsentPreferences provideConsentPreferences(PreferenceStore preferenceStore, ConsentManager consentManager) {
            return new UserConsentPreferences(preferenceStore, consentManager);
        }
    }
}
