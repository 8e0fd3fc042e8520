/*
 * Exposes three R.id values of the cow feature as static, non-final int fields.
 */
package com.renmero.mobile.android.feature.cow;

public abstract class CowResourceIds {

    public static int titleResId = R.id.cowTitle;

    public static int subtitleResId = R.id.cowSubtitle;

    public static int checkoutWalkFragment = R.id.checkoutWalkFragment;
}
