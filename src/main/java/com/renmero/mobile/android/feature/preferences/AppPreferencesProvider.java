package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.time.TimeProvider;

public abstract class AppPreferencesProvider implements dagger.internal.Provider {
    /**
     * Passes a new AppPreferencesImpl over the ".userprefs" and ".deviceprefs" stores through
     * dagger.internal.Preconditions.checkNotNullFromProvides and returns it.
     */
    public static AppPreferences provide(Context context, TimeProvider clock) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PreferenceStoreModule.factory.provideAppPreferences(context, clock));
    }
}
