/*
 * Exposes a FrameLayout through the ViewBinding interface; getRoot returns whatever the public
 * root field currently holds.
 */
package com.renmero.mobile.android.lib.settings.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsListItemSpacerBinding implements ViewBinding {
  public FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
