/*
 * One mutable static string, equal in value to SsoScreenRoute.route.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui;

public abstract class SsoScreenArgKey {

    public static String argKey = "com.renmero.mobile.android.feature.contactdetails.credentials.ui.a";
}
