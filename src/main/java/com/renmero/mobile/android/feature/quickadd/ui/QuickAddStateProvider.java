/*
 * Rebuilds BulkQuickAddBottomSheetFragmentArgs from a SavedStateHandle; despite its name,
 * createViewModel returns those arguments, not a view model.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import androidx.lifecycle.SavedStateHandle;

public final class QuickAddStateProvider {
  @javax.inject.Inject
  public QuickAddStateProvider() {
  }

  public final BulkQuickAddBottomSheetFragmentArgs createViewModel(SavedStateHandle savedStateHandle) {
    return BulkQuickAddBottomSheetFragmentArgs.Companion.fromSavedStateHandle(
      savedStateHandle
    );
  }
}
