/*
 * Entry point installed in the activity component; Hilt_UriInterceptorActivity casts its component
 * to this type to inject fields.
 */
package com.renmero.mobile.android.common.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UriInterceptorActivity.class
)
@GeneratedEntryPoint
public interface UriInterceptorActivity_GeneratedInjector {
    /**
     * Called from Hilt_UriInterceptorActivity.inject(), which runs it at most once per activity
     * instance.
     */
    void inject(UriInterceptorActivity uriInterceptorActivity);
}
