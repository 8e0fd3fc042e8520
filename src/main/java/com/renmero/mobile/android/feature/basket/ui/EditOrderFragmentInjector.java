package com.renmero.mobile.android.feature.basket.ui;

/**
 * Injects dependencies into an EditOrderFragment instance.
 */
public interface EditOrderFragmentInjector {
  void inject(EditOrderFragment editOrderFragment);
}
