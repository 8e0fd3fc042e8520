/*
 * Exposes a SplashPostSyncDIContainer through a single getter for implementers.
 */
package com.renmero.mobile.android.feature.startup.splash;

public interface SplashDependencies {
    SplashPostSyncDIContainer getDependencies();
}
