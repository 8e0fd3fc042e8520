/*
 * Hilt entry point on ActivityComponent; HiltMainActivityBase casts its generated component to
 * this to inject MainActivity.
 */
package com.renmero.mobile.android.feature.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjectable {

    void injectMainActivity(MainActivity activity);
}
