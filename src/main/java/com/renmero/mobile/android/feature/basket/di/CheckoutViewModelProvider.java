package com.renmero.mobile.android.feature.basket.di;

import androidx.lifecycle.m0;

import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs;

public abstract class CheckoutViewModelProvider implements dagger.internal.f {

  public static EditOrderFragmentArgs provideCheckoutViewModel(m0 owner) {
    // Static entry point for provideCheckoutViewModel. The result passes through
    // dagger.internal.e.c before the cast.
    return (EditOrderFragmentArgs) dagger.internal.e.c(ViewModelFactoryModule.INSTANCE.provideCheckoutViewModel(owner));
  }
}
