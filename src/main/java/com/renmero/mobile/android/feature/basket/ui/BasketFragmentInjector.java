package com.renmero.mobile.android.feature.basket.ui;

/**
 * Injects dependencies into a BasketFragment instance.
 */
public interface BasketFragmentInjector {
  void inject(BasketFragment basketFragment);
}
