package com.renmero.mobile.android.core.util.coroutines;

import kotlinx.coroutines.g1;
import kotlinx.coroutines.q0;
import kotlinx.coroutines.r0;
import kotlinx.coroutines.z2;

public final class CoroutineModule {
    public static final CoroutineModule instance = new CoroutineModule();

    /**
     * The application scope is the default-dispatcher scope of the given AppCoroutinesScope, not a
     * new one.
     */
    public q0 getApplicationScope(AppCoroutinesScope appCoroutinesScope) {
        return appCoroutinesScope.getDefault();
    }

    public AppCoroutinesDispatchers createDispatchers() {
        return new AppCoroutinesDispatchers(g1.c(), g1.a(), g1.b());
    }

    public AppCoroutinesScope createScopes(AppCoroutinesDispatchers appCoroutinesDispatchers) {
        // Scopes go in main, default, io order. Each gets its own z2.b result, so no scope shares
        // that element with another.
        return new AppCoroutinesScope(r0.a(appCoroutinesDispatchers.getMain().plus(z2.b(null, 1, null))), r0.a(appCoroutinesDispatchers.getDefault().plus(z2.b(null, 1, null))), r0.a(appCoroutinesDispatchers.getIo().plus(z2.b(null, 1, null))));
    }
}
