package com.renmero.mobile.android.feature.common.ui.activity;

/**
 * generatedComponent() is cast to this type in UriInterceptorBaseActivity.injectActivity.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface UriInterceptorInjector {
    void inject(UriInterceptorActivity uriInterceptorActivity);
}
