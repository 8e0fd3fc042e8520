/*
 * titleResId is a public, non-final static int, so any code can reassign it and it is not a
 * compile-time constant that gets inlined.
 */
package com.renmero.mobile.android.lib.contactdetails;

public abstract class ContactDetailsResources {
    public static int titleResId = 2131362741;
}
