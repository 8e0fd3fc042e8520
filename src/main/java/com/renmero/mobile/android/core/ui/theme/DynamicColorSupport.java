/*
 * Stateless singleton whose one version check gates the UiModeManager night-mode path in
 * AppDarkModeController.
 */
package com.renmero.mobile.android.core.ui.theme;

import android.os.Build;

public final class DynamicColorSupport {
   public static final DynamicColorSupport INSTANCE = new DynamicColorSupport();

   // Android 12 (API 31) and later
   public final boolean supportsDynamicColor() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
   }
}
