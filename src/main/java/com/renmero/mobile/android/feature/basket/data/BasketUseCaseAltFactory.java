/*
 * Static entry point to BasketDataModule.provideBasketUseCaseAlt, a method without @Provides. The
 * result passes through checkNotNullFromProvides, so a null result throws.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BasketUseCaseAltFactory implements Factory {
  public static ItemPriceSource proxyProvideBasketUseCaseAlt(BasketQuantities basket) {
    return Preconditions.checkNotNullFromProvides(BasketDataModule.INSTANCE.provideBasketUseCaseAlt(basket));
  }
}
