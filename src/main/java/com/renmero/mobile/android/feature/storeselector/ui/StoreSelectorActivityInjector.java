/*
 * Declares the entry point through which the activity component injects members into a
 * StoreSelectorActivity.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface StoreSelectorActivityInjector {
    void injectActivity(StoreSelectorActivity activity);
}
