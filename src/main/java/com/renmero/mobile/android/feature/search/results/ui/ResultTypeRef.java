/*
 * Holds one public static class-name string, which is not final.
 */
package com.renmero.mobile.android.feature.search.results.ui;

public abstract class ResultTypeRef {
   public static String className = "com.renmero.mobile.android.feature.search.results.ui.q1";
}
