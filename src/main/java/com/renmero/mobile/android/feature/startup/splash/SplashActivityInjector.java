package com.renmero.mobile.android.feature.startup.splash;

/**
 * generatedComponent() must return an implementation of this, or injectOnce's cast fails.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashScreenActivity activity);
}
