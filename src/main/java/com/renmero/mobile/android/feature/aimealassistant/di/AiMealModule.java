/*
 * Hilt module installed in the singleton component that supplies the meal-agent network API, built
 * from the application's Retrofit instance.
 */
package com.renmero.mobile.android.feature.aimealassistant.di;

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class AiMealModule {
    public static final AiMealModule INSTANCE = new AiMealModule();

    @dagger.Provides
    public final MealAgentApi createNetworkApi(Retrofit retrofit) {
        // Retrofit builds a proxy that implements MealAgentApi's annotated methods on top of its
        // configured client.
        Object api = retrofit.create(MealAgentApi.class);
        return (MealAgentApi) api;
    }
}
