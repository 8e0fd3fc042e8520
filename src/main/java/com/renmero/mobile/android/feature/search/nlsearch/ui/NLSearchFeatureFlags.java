/*
 * Reports the NL search feature as enabled on every call.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

public abstract class NLSearchFeatureFlags {
    public static boolean isNLSearchEnabled() {
        return true;
    }
}
