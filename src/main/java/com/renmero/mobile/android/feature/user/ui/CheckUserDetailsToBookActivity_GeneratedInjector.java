/*
 * Entry point installed in the activity component, so that component implements inject for
 * CheckUserDetailsToBookActivity; Hilt_CheckUserDetailsToBookActivity casts its component to this
 * type and calls it.
 */
package com.renmero.mobile.android.feature.user.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckUserDetailsToBookActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckUserDetailsToBookActivity_GeneratedInjector {
  void inject(CheckUserDetailsToBookActivity checkUserDetailsToBookActivity);
}
