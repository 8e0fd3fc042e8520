package com.renmero.mobile.android.feature.promotion.di;

import com.renmero.mobile.android.feature.promotion.data.PromotionApi;

import retrofit2.a0;

public final class PromotionServiceModule {

    /**
     * The provider holds no state, so this single instance serves every caller.
     */
    public static final PromotionServiceModule INSTANCE = new PromotionServiceModule();

    public final PromotionApi providePromotionService(a0 retrofit) {
        PromotionApi promotionApi = (PromotionApi) retrofit.b(PromotionApi.class);
        return promotionApi;
    }
}
