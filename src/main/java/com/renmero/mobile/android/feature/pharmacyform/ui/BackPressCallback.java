/*
 * Registers as enabled from construction and consumes every back press it receives by doing
 * nothing, so the press goes no further.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
   public BackPressCallback() {
      super(true);
   }

   // Back presses are consumed and ignored.
   @Override
   public void handleOnBackPressed() {
   }
}
