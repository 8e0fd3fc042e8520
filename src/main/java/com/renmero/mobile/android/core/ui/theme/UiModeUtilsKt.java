package com.renmero.mobile.android.core.ui.theme;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class UiModeUtilsKt {
   /**
    * An explicit AppCompat day or night mode decides first.
    */
   public static final boolean isDarkConfiguration(Configuration configuration) {
      switch(AppCompatDelegate.getDefaultNightMode()) {
      case 1:
         return false;
      case 2:
         return true;
      default:
         // UI_MODE_NIGHT_MASK / UI_MODE_NIGHT_YES
         return (configuration.uiMode & 48) == 32;
      }
   }
}
