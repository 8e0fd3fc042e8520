/*
 * Static factory helper that picks the StartupInitController by passing the app initializer and an
 * optional controller to InjectionConstants.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.feature.startup.init.AppStartupInitializer;
import com.renmero.mobile.android.feature.startup.init.StartupInitController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

public abstract class StartupInitializerProvider implements Factory {
    public static StartupInitController provideStartupInitializer(AppStartupInitializer appInitializer, Optional controller) {
        // Which of the two inputs wins is decided by resolveInitializer; this method only
        // null-checks and casts the result.
        Object inject = Preconditions.checkNotNullFromProvides(InjectionConstants.Companion.resolveInitializer(appInitializer, controller));
        return (StartupInitController) inject;
    }
}
