package com.renmero.mobile.android.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.renmero.mobile.android.core.webservices.ConsentStringStorage;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class PreferencesModule {

    public static final PreferencesModule INSTANCE = new PreferencesModule();

    @NonNull
    public final SharedPreferences providePreferences(@NonNull final Context context) {
        // Every caller gets the app's default preferences file, so they all share one store.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences;
    }

    /**
     * The IAB consent string storage reads the default preferences, where consent tools keep the IABTCF_ keys; the
     * unqualified SharedPreferences binding is ccai's encrypted store, so this module hands its default ones in.
     */
    @dagger.Provides
    public static ConsentStringStorage provideConsentStringStorage(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        return new ConsentStringStorage(INSTANCE.providePreferences(context));
    }
}
