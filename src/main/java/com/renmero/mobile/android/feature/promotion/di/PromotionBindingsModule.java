package com.renmero.mobile.android.feature.promotion.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PromotionBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.promotion.ui.PromotionComposable bindPromotionComposable(com.renmero.mobile.android.feature.promotion.ui.coupons.CouponContentProviderImpl impl);
}
