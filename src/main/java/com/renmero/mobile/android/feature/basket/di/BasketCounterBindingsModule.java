package com.renmero.mobile.android.feature.basket.di;

import com.renmero.mobile.android.feature.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCaseImpl;
import com.renmero.mobile.core.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class BasketCounterBindingsModule {
    @Binds
    public abstract CheckBasketMaxNumberItemsReachedUseCase bindCheckBasketMaxNumberItemsReachedUseCase(CheckBasketMaxNumberItemsReachedUseCaseImpl impl);
}
