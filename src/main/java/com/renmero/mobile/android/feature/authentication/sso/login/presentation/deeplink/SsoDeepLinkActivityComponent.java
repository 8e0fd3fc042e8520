/*
 * Hilt entry point installed in ActivityComponent; GeneratedDeepLinkActivity calls it to inject
 * SsoDeepLinkHandlerActivity once a context is available.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SsoDeepLinkActivityComponent {
    void injectActivity(SsoDeepLinkHandlerActivity activity);
}
