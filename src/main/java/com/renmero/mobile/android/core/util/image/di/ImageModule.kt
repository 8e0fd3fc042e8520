/*
 * Hilt module in the singleton component that wires image loading: the interceptor from
 * provideAuthInterceptor goes into buildOkHttpClient, whose client then backs the ImageLoader's
 * network fetches.
 */
package com.renmero.mobile.android.core.util.image.di

import android.content.Context
import coil3.ImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.svg.SvgDecoder
import com.renmero.mobile.android.core.util.image.network.AuthHeaderInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

/**
 * Provides the image loader, which fetches images through the given OkHttp client and can decode SVGs.
 */
@Module
@InstallIn(SingletonComponent::class)
object ImageModule {

    /**
     * Unscoped, so Dagger runs this for every ImageLoader request.
     */
    @Provides
    fun provideImageLoader(@ApplicationContext context: Context, client: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                // The factory returns the injected client, so image fetches pass through its
                // interceptors.
                add(OkHttpNetworkFetcherFactory(callFactory = { client }))
                add(SvgDecoder.Factory())
            }
            .build()

    @Provides
    fun provideAuthInterceptor(): AuthHeaderInterceptor =
        AuthHeaderInterceptor("Authorization")

    /**
     * As a network interceptor it runs only on requests that reach the network, not on cache hits.
     */
    @Provides
    fun buildOkHttpClient(builder: OkHttpClient.Builder, authInterceptor: AuthHeaderInterceptor): OkHttpClient =
        builder.addNetworkInterceptor(authInterceptor).build()
}
