/*
 * Builds the MenuCampaignsApi implementation from the given Retrofit instance, which supplies the
 * base URL and converters.
 */
package com.renmero.mobile.android.feature.menucampaigns.di;

import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.MenuCampaignsApi;

import retrofit2.Retrofit;

public final class MenuCampaignsApiModule {
    public final MenuCampaignsApi createApi(Retrofit retrofit) {
        Object api = retrofit.create(MenuCampaignsApi.class);
        return (MenuCampaignsApi) api;
    }
}
