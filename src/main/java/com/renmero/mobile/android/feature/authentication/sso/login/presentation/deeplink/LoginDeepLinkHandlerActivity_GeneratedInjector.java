package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

/**
 * The generated activity component is cast to this in Hilt_LoginDeepLinkHandlerActivity.injectIfNecessary.
 */
public interface LoginDeepLinkHandlerActivity_GeneratedInjector {

    public void inject(LoginDeepLinkHandlerActivity loginDeepLinkHandlerActivity);
}
