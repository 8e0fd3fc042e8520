/*
 * Callbacks to show progress or an error message, or to dismiss a dialog.
 */
package com.renmero.mobile.android.feature.home.ui;

public interface HomeViewActions {
   void dismissDialog();

   void showError(String message);

   void showProgress();
}
