/*
 * Decides whether the UI counts as dark: an explicit AppCompat default of no or yes wins, and any
 * other mode falls back to the configuration's night bits.
 */
package com.renmero.mobile.android.core.ui.theme;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class UiModeUtilsKt {
   public static final boolean isDarkConfiguration(Configuration configuration) {
      switch(AppCompatDelegate.getDefaultNightMode()) {
      case AppCompatDelegate.MODE_NIGHT_NO:
         return false;
      case AppCompatDelegate.MODE_NIGHT_YES:
         return true;
      default:
         return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
      }
   }
}
