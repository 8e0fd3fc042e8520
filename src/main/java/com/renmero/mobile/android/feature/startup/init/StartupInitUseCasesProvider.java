/*
 * Returns a StartupInitUseCases holder of startup dependencies.
 */
package com.renmero.mobile.android.feature.startup.init;

public interface StartupInitUseCasesProvider {
    StartupInitUseCases getUseCases();
}
