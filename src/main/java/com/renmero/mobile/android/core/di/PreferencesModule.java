package com.renmero.mobile.android.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

public final class PreferencesModule {

    public static final PreferencesModule INSTANCE = new PreferencesModule();

    @NonNull
    public final SharedPreferences providePreferences(@NonNull final Context context) {
        // Every caller gets the app's default preferences file, so they all share one store.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences;
    }
}
