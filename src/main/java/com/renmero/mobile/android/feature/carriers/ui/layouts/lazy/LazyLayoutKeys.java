/*
 * Holds one class name in a public static field that is not final.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy;

public abstract class LazyLayoutKeys {

    public static String targetClassName = "com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.a0";

}
