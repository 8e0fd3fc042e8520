/*
 * Entry point that FatalErrorBaseActivity.injectActivity casts generatedComponent() to, so it can
 * inject a FatalErrorActivity.
 */
package com.renmero.mobile.android.feature.common.ui.error;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface FatalErrorActivityInjector {
    void injectFatalErrorActivity(FatalErrorActivity fatalErrorActivity);
}
