/*
 * Supplies the graph with an image loader that ImageModule builds from the context and the
 * injected HTTP client, and rejects a null result.
 */
package com.renmero.mobile.android.core.util.image.di;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public abstract class ImageLoaderProvider implements Provider {
    public static ImageLoader provideImageLoader(Context context, OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ImageModule.INSTANCE.provideImageLoader(context, okHttpClient));
    }
}
