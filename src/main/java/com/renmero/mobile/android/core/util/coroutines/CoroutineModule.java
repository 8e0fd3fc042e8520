/*
 * Builds the app's coroutine setup in three stages. createDispatchers bundles the main, default
 * and IO dispatchers, and createScopes wraps each dispatcher in its own scope. getApplicationScope
 * then picks the default scope. The provider classes reach all three through the single shared
 * instance.
 */
package com.renmero.mobile.android.core.util.coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineModule {
    public static final CoroutineModule instance = new CoroutineModule();

    public CoroutineScope getApplicationScope(AppCoroutinesScope appCoroutinesScope) {
        return appCoroutinesScope.getDefault();
    }

    public AppCoroutinesDispatchers createDispatchers() {
        return new AppCoroutinesDispatchers(Dispatchers.getMain(), Dispatchers.getDefault(), Dispatchers.getIO());
    }

    public AppCoroutinesScope createScopes(AppCoroutinesDispatchers appCoroutinesDispatchers) {
        // Each scope gets its own SupervisorJob, so a failing child coroutine does not cancel its
        // siblings or the other two scopes.
        return new AppCoroutinesScope(CoroutineScopeKt.CoroutineScope(appCoroutinesDispatchers.getMain().plus(SupervisorKt.SupervisorJob(null))), CoroutineScopeKt.CoroutineScope(appCoroutinesDispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null))), CoroutineScopeKt.CoroutineScope(appCoroutinesDispatchers.getIo().plus(SupervisorKt.SupervisorJob(null))));
    }
}
