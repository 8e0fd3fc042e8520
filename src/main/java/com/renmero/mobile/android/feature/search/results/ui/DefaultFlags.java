/*
 * isEnabled returns the constant true on every call.
 */
package com.renmero.mobile.android.feature.search.results.ui;

public abstract class DefaultFlags {
   public static final boolean isEnabled() {
      return true;
   }
}
