/*
 * Holds one string resource id as a mutable static int.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

public abstract class StringIds {
    public static int stringResId = 2131820589;
}
