/*
 * One mutable static string, equal in value to SsoScreenArgKey.argKey.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui;

public abstract class SsoScreenRoute {

    public static String route = "com.renmero.mobile.android.feature.contactdetails.credentials.ui.a";
}
