package com.renmero.mobile.android.feature.aimealassistant.di;

import dagger.internal.e;
import dagger.internal.f;

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi;

import retrofit2.a0;

public abstract class AiMealNetworkApiFactory implements f {
    /**
     * Delegates to AiMealModule.INSTANCE, so the API is always created in one place.
     */
    public static MealAgentApi createNetworkApi(a0 retrofit) {
        return (MealAgentApi) e.c(AiMealModule.INSTANCE.createNetworkApi(retrofit));
    }
}
