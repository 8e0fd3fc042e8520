/*
 * Provides a static enabled check that unconditionally returns true.
 */
package com.renmero.mobile.android.feature.home.ui;

public abstract class AlwaysEnabled {
   public static boolean isEnabled() {
      return true;
   }
}
