/*
 * Rebuilds UnavailableItemsDialogFragmentArgs from a SavedStateHandle through the companion
 * factory of the args class.
 */
package com.renmero.mobile.android.feature.basket.ui;

import androidx.lifecycle.SavedStateHandle;

public final class BasketViewModelProvider {
  @javax.inject.Inject
  public BasketViewModelProvider() {
  }

  public final UnavailableItemsDialogFragmentArgs obtainViewModel(SavedStateHandle savedStateHandle) {
    // A null handle throws NullPointerException here, before the factory is reached.
    savedStateHandle.getClass();
    return UnavailableItemsDialogFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
  }
}
