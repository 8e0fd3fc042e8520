/*
 * Gives Dagger the promotion API from the module singleton. The result goes through
 * checkNotNullFromProvides, so a null from the module fails at injection time instead of later.
 */
package com.renmero.mobile.android.feature.promotion.di;

import com.renmero.mobile.android.feature.promotion.data.PromotionApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class PromotionServiceFactory implements Provider {

    public static PromotionApi providePromotionService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(PromotionServiceModule.INSTANCE.providePromotionService(retrofit));
    }
}
