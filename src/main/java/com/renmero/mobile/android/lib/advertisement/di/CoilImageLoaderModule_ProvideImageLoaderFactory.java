/*
 * Supplies Coil's ImageLoader for injection. get() takes a Context from its provider on each call
 * and passes it to CoilImageLoaderModule.provideImageLoader. The static method wraps that result
 * in checkNotNullFromProvides, which throws instead of handing a null loader to the code that
 * receives it.
 */
package com.renmero.mobile.android.lib.advertisement.di;

import android.content.Context;
import coil.ImageLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoilImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public CoilImageLoaderModule_ProvideImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static ImageLoader provideImageLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(CoilImageLoaderModule.INSTANCE.provideImageLoader(context));
  }
}
