/*
 * Holds a fully qualified activity class name as a string, for code that refers to the activity by
 * name.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

public abstract class SsoDeepLinkActivityClassName {
  public static String activityClassName = "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.s";
}
