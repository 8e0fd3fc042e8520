/*
 * Holds one mutable static int resource id for the order feature.
 */
package com.renmero.mobile.android.feature.order;

public abstract class OrderResIds {
    public static int resId = 2131362727;
}
