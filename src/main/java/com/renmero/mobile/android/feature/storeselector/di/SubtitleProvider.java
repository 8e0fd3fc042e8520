/*
 * Static provide method returning the subtitle string from StoreSelectorModule.Companion, throwing
 * a NullPointerException if it is null.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import android.content.Context;

public abstract class SubtitleProvider implements dagger.internal.Provider<String> {
    public static String provideSubtitle(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StoreSelectorModule.Companion.provideSubtitleText(context));
    }
}
