/*
 * Hilt activity-component entry point through which SplashScreenActivity receives its injected
 * fields.
 */
package com.renmero.mobile.android.feature.startup.splash;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashActivityInjector {
    void injectSplashActivity(SplashScreenActivity activity);
}
