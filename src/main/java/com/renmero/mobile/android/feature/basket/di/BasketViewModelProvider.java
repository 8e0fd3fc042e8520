package com.renmero.mobile.android.feature.basket.di;

import androidx.lifecycle.m0;

import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs;

public abstract class BasketViewModelProvider implements dagger.internal.f {

  public static BasketFragmentArgs provideBasketViewModel(m0 owner) {
    // Static entry point for provideBasketViewModel. The result passes through dagger.internal.e.c
    // before the cast.
    return (BasketFragmentArgs) dagger.internal.e.c(ViewModelFactoryModule.INSTANCE.provideBasketViewModel(owner));
  }
}
