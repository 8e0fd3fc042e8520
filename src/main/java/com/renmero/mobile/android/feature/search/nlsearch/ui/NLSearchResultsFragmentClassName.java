/*
 * Holds the fragment class name string in a mutable static field.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

public abstract class NLSearchResultsFragmentClassName {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.search.nlsearch.ui.o0";
}
