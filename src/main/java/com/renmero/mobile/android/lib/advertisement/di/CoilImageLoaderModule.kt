/*
 * Supplies Coil's image loader to the app-wide Hilt graph.
 */
package com.renmero.mobile.android.lib.advertisement.di

import android.content.Context
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object CoilImageLoaderModule {

    /**
     * The loader is built with Coil's default settings from the application context, so it does
     * not hold a reference to any one screen.
     */
    @Provides
    fun provideImageLoader(@ApplicationContext context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
