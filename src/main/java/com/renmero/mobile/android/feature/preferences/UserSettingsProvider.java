/*
 * Like the user-prefs hook, but through provideUserSettingsPrefs, which opens the same
 * ".userprefs" name without a @Provides binding or an application-context qualifier.
 */
package com.renmero.mobile.android.feature.preferences;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;

public abstract class UserSettingsProvider implements dagger.internal.Provider {
    public static PreferenceStore provide(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PreferenceStoreModule.factory.provideUserSettingsPrefs(context));
    }
}
