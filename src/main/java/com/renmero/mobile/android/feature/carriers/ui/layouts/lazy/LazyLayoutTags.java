/*
 * Holds the same class name string as LazyLayoutKeys, in a static field that is not final.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy;

public abstract class LazyLayoutTags {

    public static String targetClassName = "com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.a0";
}
