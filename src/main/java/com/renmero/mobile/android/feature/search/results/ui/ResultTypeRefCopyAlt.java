/*
 * Holds a public static, non-final string equal to ResultTypeRefCopy's value.
 */
package com.renmero.mobile.android.feature.search.results.ui;

public abstract class ResultTypeRefCopyAlt {
   public static String className = "com.renmero.mobile.android.feature.search.results.ui.w1";
}
