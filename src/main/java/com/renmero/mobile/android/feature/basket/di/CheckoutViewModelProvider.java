package com.renmero.mobile.android.feature.basket.di;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs;

public abstract class CheckoutViewModelProvider implements dagger.internal.Provider {

  public static EditOrderFragmentArgs provideCheckoutViewModel(SavedStateHandle owner) {
    // Static entry point for provideCheckoutViewModel. The result passes through
    // dagger.internal.Preconditions.checkNotNullFromProvides before the cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideCheckoutViewModel(owner));
  }
}
