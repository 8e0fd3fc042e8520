/*
 * Holds the same class name string as ServerSettingsClassNameA, also mutable.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server;

abstract public class ServerSettingsClassNameB {
    public static String className = "com.renmero.mobile.android.feature.developer.ui.developer.server.y";
}
