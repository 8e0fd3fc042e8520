/*
 * Builds the promotion API with Retrofit's create, which returns a proxy implementing the
 * interface. One stateless singleton instance serves every call.
 */
package com.renmero.mobile.android.feature.promotion.di;

import com.renmero.mobile.android.feature.promotion.data.PromotionApi;

import retrofit2.Retrofit;

public final class PromotionServiceModule {

    public static final PromotionServiceModule INSTANCE = new PromotionServiceModule();

    public final PromotionApi providePromotionService(Retrofit retrofit) {
        return retrofit.create(PromotionApi.class);
    }
}
