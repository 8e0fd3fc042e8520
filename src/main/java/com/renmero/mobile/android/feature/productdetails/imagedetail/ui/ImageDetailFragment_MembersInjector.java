/*
 * Dagger members injector for ImageDetailFragment. It keeps a provider of ImageUrlProvider, and on
 * each injectMembers call it takes one instance from that provider and passes it to the static
 * setter, which assigns it to the fragment.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui;

import com.renmero.mobile.android.network.ImageUrlProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The setter writes the fragment's field directly, so that field cannot be private.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageDetailFragment_MembersInjector implements MembersInjector<ImageDetailFragment> {
  private final Provider<ImageUrlProvider> imageUrlProvider;

  public ImageDetailFragment_MembersInjector(Provider<ImageUrlProvider> imageUrlProvider) {
    this.imageUrlProvider = imageUrlProvider;
  }

  @Override
  public void injectMembers(ImageDetailFragment instance) {
    injectImageUrlProvider(instance, imageUrlProvider.get());
  }

  // Static so that a caller already holding an ImageUrlProvider can set it without building an
  // injector.
  public static void injectImageUrlProvider(ImageDetailFragment instance,
      ImageUrlProvider imageUrlProvider) {
    instance.imageUrlProvider = imageUrlProvider;
  }
}
