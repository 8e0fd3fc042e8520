package com.renmero.mobile.android.feature.promotion.di;

import com.renmero.mobile.android.feature.promotion.data.PromotionApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class PromotionServiceFactory implements f {

    /**
     * Static entry point that delegates to PromotionServiceModule.INSTANCE.
     */
    public static PromotionApi providePromotionService(a0 retrofit) {
        return (PromotionApi) e.c(PromotionServiceModule.INSTANCE.providePromotionService(retrofit));
    }
}
