/*
 * Supplies one shared resolver that treats the application context itself as the startup
 * Initializer.
 */
package com.renmero.mobile.android.feature.startup.di;

import android.content.Context;

import com.renmero.mobile.android.lib.common.startup.init.Initializer;

public interface StartupDiModule {
    final class InitComponentResolver {
        public static final InitComponentResolver INSTANCE = new InitComponentResolver();

        public final Initializer resolve(Context context) {
            context.getClass();
            // The cast throws ClassCastException unless the given context implements Initializer.
            return (Initializer) context;
        }
    }

    static final InitComponentResolver resolver = InitComponentResolver.INSTANCE;
}
