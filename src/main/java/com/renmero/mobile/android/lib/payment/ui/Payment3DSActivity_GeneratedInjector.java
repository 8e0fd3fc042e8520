/*
 * Hilt entry point installed in the activity component. The component manager's generated
 * component is cast to this interface so injectActivity can fill Payment3DSActivity's fields.
 */
package com.renmero.mobile.android.lib.payment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Payment3DSActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Payment3DSActivity_GeneratedInjector {
  void injectActivity(Payment3DSActivity activity);
}
