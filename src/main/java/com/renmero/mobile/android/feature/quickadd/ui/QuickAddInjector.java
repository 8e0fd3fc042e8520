package com.renmero.mobile.android.feature.quickadd.ui;

/**
 * generatedComponent() is cast to this in Hilt_QuickAddBottomSheetFragment.inject, once per
 * instance.
 */
public interface QuickAddInjector {
  void inject(QuickAddBottomSheetFragment fragment);
}
