/*
 * Entry point in the activity component whose single method injects an UpdateActivity's
 * dependencies.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface UpdateActivityInjector {

    void injectActivity(UpdateActivity updateActivity);

}
