/*
 * Hands the dependency graph the application-wide coroutine scope, which is the default-dispatcher
 * scope of an AppCoroutinesScope, and fails if that scope is null.
 */
package com.renmero.mobile.android.core.util.coroutines;

import kotlinx.coroutines.CoroutineScope;

public abstract class ApplicationScopeProvider implements dagger.internal.Provider {
    public static CoroutineScope provideApplicationScope(AppCoroutinesScope appCoroutinesScope) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.instance.getApplicationScope(appCoroutinesScope));
    }
}
