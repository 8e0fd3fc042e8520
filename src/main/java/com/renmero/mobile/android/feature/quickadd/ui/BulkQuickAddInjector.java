package com.renmero.mobile.android.feature.quickadd.ui;

/**
 * generatedComponent() is cast to this in Hilt_BulkQuickAddBottomSheetFragment.inject, once per
 * instance.
 */
public interface BulkQuickAddInjector {
  void inject(BulkQuickAddBottomSheetFragment fragment);
}
