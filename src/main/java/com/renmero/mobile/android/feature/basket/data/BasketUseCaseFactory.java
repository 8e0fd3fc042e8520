/*
 * Static entry point to BasketDataModule.provideBasketUseCase. Each call wraps basket in a new
 * BasketItemPriceUseCase and null-checks the result with checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BasketUseCaseFactory implements Factory {
  public static ItemPriceSource proxyProvideBasketUseCase(BasketQuantities basket) {
    return Preconditions.checkNotNullFromProvides(BasketDataModule.INSTANCE.provideBasketUseCase(basket));
  }
}
