/*
 * Holds one mutable static string tag, with the same value as ScreenTags.screenTag.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

public abstract class FragmentTags {
    public static String fragmentTag = "com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout.a";
}
