/*
 * Holds the fragment tag string, which has the same value as
 * NLSearchResultsFragmentClassName.fragmentClassName.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

public abstract class NLSearchResultsFragmentTag {
    public static String fragmentTag = "com.renmero.mobile.android.feature.search.nlsearch.ui.o0";
}
