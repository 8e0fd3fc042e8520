/*
 * Holds a mutable static class-name string with the same value as SplashClassNameHolder's.
 */
package com.renmero.mobile.android.feature.startup.splash;

public abstract class SplashRouteNames {
    public static String className = "com.renmero.mobile.android.feature.startup.splash.t";
}
