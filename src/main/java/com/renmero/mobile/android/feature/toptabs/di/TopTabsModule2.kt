/*
 * Holds a factory that builds the TopTabsApi implementation from the Retrofit instance it is
 * given.
 */
package com.renmero.mobile.android.feature.toptabs.di

import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi
import retrofit2.Retrofit

internal abstract class TopTabsModule2 {

    companion object {
        fun provideTopTabsApi(retrofit: Retrofit): TopTabsApi =
            retrofit.create(TopTabsApi::class.java)
    }
}
