package com.renmero.mobile.android.feature.common.ui.activity;

/**
 * generatedComponent() is cast to this type in UriInterceptorBaseActivity.injectActivity.
 */
public interface UriInterceptorInjector {
    void inject(UriInterceptorActivity uriInterceptorActivity);
}
