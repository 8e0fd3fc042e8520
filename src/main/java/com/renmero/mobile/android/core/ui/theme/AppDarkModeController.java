/*
 * Applies a chosen ThemeMode to the app's night mode and reports whether the UI should be treated
 * as dark. setThemeMode always sets the AppCompat default night mode, and on API 31 and later
 * first sets the application night mode through UiModeManager. isSystemInDarkMode reads the
 * context's current Configuration and defers to UiModeUtilsKt, where an explicit AppCompat mode
 * overrides the configuration.
 */
package com.renmero.mobile.android.core.ui.theme;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import app.core.si;

import timber.log.Timber;

public final class AppDarkModeController implements DarkModeController {
   public final Context context;

   public AppDarkModeController(Context context) {
      this.context = context;
   }

   @Override
   public void setThemeMode(ThemeMode themeMode) {
      Timber.Forest.d("DarkMode: Setting ThemeMode to " + themeMode);
      // UiModeManager.setApplicationNightMode exists only from API 31, so older devices rely on
      // AppCompat alone.
      if(DynamicColorSupport.INSTANCE.supportsDynamicColor()) {
         this.applyUiModeNightMode(themeMode);
      }

      // Runs on every API level, so AppCompat always holds the same choice as UiModeManager.
      this.applyAppCompatNightMode(themeMode);
   }

   @Override
   public boolean isSystemInDarkMode() {
      Configuration configuration = this.context.getResources().getConfiguration();
      return UiModeUtilsKt.isDarkConfiguration(configuration);
   }

   public final void applyAppCompatNightMode(ThemeMode themeMode) {
      int nightMode;
      switch (themeMode) {
         case Day:
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
            break;
         case Night:
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
            break;
         case FollowSystem:
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            break;
         default:
            si.a();
            return;
      }

      Timber.Forest.d("Setting Night Mode using AppCompatDelegate (old): " + nightMode);
      AppCompatDelegate.setDefaultNightMode(nightMode);
   }

   public final void applyUiModeNightMode(ThemeMode themeMode) {
      int nightMode;
      switch (themeMode) {
         case Day:
            nightMode = UiModeManager.MODE_NIGHT_NO;
            break;
         case Night:
            nightMode = UiModeManager.MODE_NIGHT_YES;
            break;
         case FollowSystem:
            // FollowSystem maps to MODE_NIGHT_AUTO here, while the AppCompat path uses
            // MODE_NIGHT_FOLLOW_SYSTEM.
            nightMode = UiModeManager.MODE_NIGHT_AUTO;
            break;
         default:
            si.a();
            return;
      }
      Timber.Forest.d("Setting Night Mode using UiModeManager (new): " + nightMode);

      // "uimode" is the UI mode service name; if the service is missing or of another type,
      // manager stays null and no night mode is set.
      Object systemService = this.context.getSystemService("uimode");
      UiModeManager manager;
      if(systemService instanceof UiModeManager) {
         manager = (UiModeManager)systemService;
      } else {
         manager = null;
      }

      if(manager != null) {
         manager.setApplicationNightMode(nightMode);
      }

   }
}
