/*
 * Holds a public static, non-final string equal to ResultTypeRef's value.
 */
package com.renmero.mobile.android.feature.search.results.ui;

public abstract class ResultTypeRefAlt {
   public static String className = "com.renmero.mobile.android.feature.search.results.ui.q1";
}
