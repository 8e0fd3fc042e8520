/*
 * Holds a fully qualified destination class name as a string for lookup by name.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

public abstract class SsoDeepLinkDestinationClassName {
  public static String destinationClassName = "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.s";
}
