/*
 * Holds one public, mutable static int resource id for quick add.
 */
package com.renmero.mobile.android.feature.quickadd;

public abstract class QuickAddResources {
    public static int resId = 2131362717;
}
