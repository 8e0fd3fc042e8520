package com.renmero.mobile.android.feature.startup.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.renmero.mobile.android.lib.common.startup.init.Initializer;

public abstract class StartupInitModule implements Provider {
    /**
     * Delegates to the shared resolver, so the same Context requirement applies here.
     */
    public static Initializer provideInitComponent(Context context) {
        return (Initializer) Preconditions.checkNotNullFromProvides(StartupDiModule.resolver.resolve(context));
    }
}
