/*
 * Holds one public, non-final static tag string, so code can reassign it.
 */
package com.renmero.mobile.android.feature.address.billing.ui;

public abstract class FragmentTags {

    public static String FRAGMENT_TAG = "com.renmero.mobile.android.feature.address.billing.ui.q";
}
