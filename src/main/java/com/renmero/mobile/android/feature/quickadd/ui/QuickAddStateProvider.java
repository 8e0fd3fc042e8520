package com.renmero.mobile.android.feature.quickadd.ui;

import androidx.lifecycle.m0;

public final class QuickAddStateProvider {

  /**
   * Despite the name, returns navigation arguments read from the saved state handle.
   */
  public final BulkQuickAddBottomSheetFragmentArgs createViewModel(m0 savedStateHandle) {
    return BulkQuickAddBottomSheetFragmentArgs.Companion.fromSavedStateHandle(
      savedStateHandle
    );
  }
}
