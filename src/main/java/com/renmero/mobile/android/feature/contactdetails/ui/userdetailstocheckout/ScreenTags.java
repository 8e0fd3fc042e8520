/*
 * Holds one mutable static string tag, with the same value as FragmentTags.fragmentTag.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

public abstract class ScreenTags {
    public static String screenTag = "com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout.a";
}
