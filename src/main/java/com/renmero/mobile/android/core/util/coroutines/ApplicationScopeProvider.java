package com.renmero.mobile.android.core.util.coroutines;

import kotlinx.coroutines.q0;

public abstract class ApplicationScopeProvider implements dagger.internal.f {
    public static q0 provideApplicationScope(AppCoroutinesScope appCoroutinesScope) {
        // Returns the existing default scope of the given AppCoroutinesScope.
        return (q0) dagger.internal.e.c(CoroutineModule.instance.getApplicationScope(appCoroutinesScope));
    }
}
