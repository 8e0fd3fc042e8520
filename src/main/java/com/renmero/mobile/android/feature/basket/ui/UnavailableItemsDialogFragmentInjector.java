package com.renmero.mobile.android.feature.basket.ui;

/**
 * Injects dependencies into an UnavailableItemsDialogFragment instance.
 */
public interface UnavailableItemsDialogFragmentInjector {
  void inject(UnavailableItemsDialogFragment unavailableItemsDialogFragment);
}
