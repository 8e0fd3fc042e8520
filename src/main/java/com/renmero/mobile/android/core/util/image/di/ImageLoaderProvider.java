package com.renmero.mobile.android.core.util.image.di;

import android.content.Context;

import coil3.s;

import dagger.internal.f;

import okhttp3.OkHttpClient;

public abstract class ImageLoaderProvider implements f {
    public static s provideImageLoader(Context context, OkHttpClient okHttpClient) {
        // Delegates to ImageModule.INSTANCE with the given context and OkHttpClient.
        return (s) dagger.internal.e.c(ImageModule.INSTANCE.provideImageLoader(context, okHttpClient));
    }
}
