/*
 * Holds a single public, non-final static int named resourceId.
 */
package com.renmero.mobile.android.feature.staticcontent;

public abstract class StaticContentResources {
    public static int resourceId = 2131362282;
}
