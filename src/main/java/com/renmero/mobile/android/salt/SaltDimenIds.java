/*
 * Holds one mutable static reference to the spacing_28 dimension resource id.
 */
package com.renmero.mobile.android.salt;

public abstract class SaltDimenIds {
    public static int dimenResId = R.dimen.spacing_28;
}
