/*
 * isEnabled always returns true, with no runtime check.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

public abstract class SsoDeepLinkFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
