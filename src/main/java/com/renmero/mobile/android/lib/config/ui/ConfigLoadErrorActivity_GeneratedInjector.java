/*
 * Hilt entry point in the activity component that fills ConfigLoadErrorActivity's injected
 * members; inject must run before the activity reads them.
 */
package com.renmero.mobile.android.lib.config.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfigLoadErrorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConfigLoadErrorActivity_GeneratedInjector {
  void inject(ConfigLoadErrorActivity configLoadErrorActivity);
}
