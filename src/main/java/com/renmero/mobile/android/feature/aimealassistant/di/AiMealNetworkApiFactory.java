/*
 * Static provider entry that builds the meal-agent API through AiMealModule's shared instance and
 * rejects a null result from that provider method.
 */
package com.renmero.mobile.android.feature.aimealassistant.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi;

import retrofit2.Retrofit;

public abstract class AiMealNetworkApiFactory implements Provider {
    public static MealAgentApi createNetworkApi(Retrofit retrofit) {
        // Throws NullPointerException if createNetworkApi ever returns null, as Dagger requires
        // for non-nullable provided values.
        return Preconditions.checkNotNullFromProvides(AiMealModule.INSTANCE.createNetworkApi(retrofit));
    }
}
