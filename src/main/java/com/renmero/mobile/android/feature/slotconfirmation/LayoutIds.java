/*
 * Holds one layout resource id as a mutable static int.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

public abstract class LayoutIds {
    public static int layoutResId = 2131558435;
}
