/*
 * Holds one public, mutable static int, layoutRes, set to a fixed constant.
 */
package com.renmero.mobile.android.feature.instantshop;

public abstract class InstantShopResources {
    public static int layoutRes = 2131362723;
}
