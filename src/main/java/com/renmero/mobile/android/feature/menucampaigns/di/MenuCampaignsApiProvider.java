package com.renmero.mobile.android.feature.menucampaigns.di;

import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.MenuCampaignsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Exposes the module's API creation as a static provider method. checkNotNullFromProvides rejects
 * a null result from createApi, so consumers only ever receive a non-null MenuCampaignsApi.
 */
public abstract class MenuCampaignsApiProvider implements Factory<MenuCampaignsApi> {
    public static MenuCampaignsApi provideApi(MenuCampaignsApiModule menuCampaignsApiModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(menuCampaignsApiModule.createApi(retrofit));
    }
}
