package com.renmero.mobile.android.injection

import com.renmero.mobile.android.feature.startup.init.AppStartupInitializer
import com.renmero.mobile.android.feature.startup.init.StartupInitController
import java.util.Optional

internal abstract class InjectionConstants {
    companion object {
        fun resolveInitializer(
            initializer: AppStartupInitializer,
            controller: Optional<StartupInitController>,
        ): StartupInitController {
            // A bound controller takes precedence; the initializer is used only when the Optional
            // is empty.
            return controller.orElse(initializer)
        }
    }
}
