/*
 * Hilt singleton-scoped module that makes AppStartupInitializer the implementation whenever a
 * StartupInitController is injected, with a helper for choosing between an optional controller and
 * that initializer.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.feature.startup.init.AppStartupInitializer
import com.renmero.mobile.android.feature.startup.init.StartupInitController
import java.util.Optional

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
internal abstract class InjectionConstants {
    @dagger.Binds
    abstract fun bindStartupInitController(initializer: AppStartupInitializer): StartupInitController

    companion object {
        fun resolveInitializer(
            initializer: AppStartupInitializer,
            controller: Optional<StartupInitController>,
        ): StartupInitController {
            // Returns the supplied controller if present, otherwise the initializer.
            return controller.orElse(initializer)
        }
    }
}
