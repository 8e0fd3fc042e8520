/*
 * Static provide method returning the title string from StoreSelectorModule.Companion, throwing a
 * NullPointerException if it is null.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import android.content.Context;

public abstract class TitleProvider implements dagger.internal.Provider<String> {
    public static String provideTitle(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StoreSelectorModule.Companion.provideTitleText(context));
    }
}
