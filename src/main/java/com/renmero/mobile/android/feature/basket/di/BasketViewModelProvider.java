package com.renmero.mobile.android.feature.basket.di;

import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs;

public abstract class BasketViewModelProvider implements dagger.internal.Provider {

  public static BasketFragmentArgs provideBasketViewModel(SavedStateHandle owner) {
    // Static entry point for provideBasketViewModel. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides
    // before the cast.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideBasketViewModel(owner));
  }
}
