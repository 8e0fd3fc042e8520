/*
 * Holds one static int, layoutId, which is set once when the class loads.
 */
package com.renmero.mobile.android.feature.search;

public abstract class SearchLayoutIds {
    public static int layoutId;

    static {
        layoutId = 2131166603;
    }
}
