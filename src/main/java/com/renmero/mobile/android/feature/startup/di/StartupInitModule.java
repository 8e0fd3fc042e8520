package com.renmero.mobile.android.feature.startup.di;

import android.content.Context;

import dagger.internal.e;
import dagger.internal.f;

import com.renmero.mobile.android.lib.common.startup.init.Initializer;

public abstract class StartupInitModule implements f {
    /**
     * Delegates to the shared resolver, so the same Context requirement applies here.
     */
    public static Initializer provideInitComponent(Context context) {
        return (Initializer) e.c(StartupDiModule.resolver.resolve(context));
    }
}
