package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

/**
 * Members-injects the activity. GeneratedDeepLinkActivity calls it once per instance.
 */
public interface SsoDeepLinkActivityComponent {
    void injectActivity(SsoDeepLinkHandlerActivity activity);
}
