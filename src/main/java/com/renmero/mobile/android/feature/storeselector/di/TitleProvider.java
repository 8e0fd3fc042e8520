package com.renmero.mobile.android.feature.storeselector.di;

import android.content.Context;

public abstract class TitleProvider implements dagger.internal.f<String> {
    /**
     * Delegates to the module's provideTitleText for the given context.
     */
    public static String provideTitle(Context context) {
        return (String) dagger.internal.e.c(StoreSelectorModule.Companion.provideTitleText(context));
    }
}
