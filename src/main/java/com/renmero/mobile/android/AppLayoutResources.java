/*
 * Holds a raw resource id in one public, reassignable static int.
 */
package com.renmero.mobile.android;

public abstract class AppLayoutResources {

    public static int layoutResId = R.raw.servers;
}
