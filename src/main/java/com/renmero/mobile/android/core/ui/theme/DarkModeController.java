/*
 * Contract for applying a ThemeMode and asking whether the current UI is dark.
 */
package com.renmero.mobile.android.core.ui.theme;

public interface DarkModeController {
   void setThemeMode(ThemeMode themeMode);

   boolean isSystemInDarkMode();
}
