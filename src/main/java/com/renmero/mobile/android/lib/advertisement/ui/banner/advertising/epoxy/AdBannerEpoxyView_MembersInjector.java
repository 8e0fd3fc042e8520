/*
 * Fills the BannerImageLoader field of an AdBannerEpoxyView. injectMembers takes a value from the
 * provider on each call and hands it to the static injectBannerImageLoader, which assigns the
 * field directly.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy;

import com.renmero.mobile.android.lib.advertisement.util.BannerImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AdBannerEpoxyView_MembersInjector implements MembersInjector<AdBannerEpoxyView> {
  private final Provider<BannerImageLoader> bannerImageLoaderProvider;

  public AdBannerEpoxyView_MembersInjector(Provider<BannerImageLoader> bannerImageLoaderProvider) {
    this.bannerImageLoaderProvider = bannerImageLoaderProvider;
  }

  @Override
  public void injectMembers(AdBannerEpoxyView instance) {
    injectBannerImageLoader(instance, bannerImageLoaderProvider.get());
  }

  public static void injectBannerImageLoader(AdBannerEpoxyView instance,
      BannerImageLoader bannerImageLoader) {
    // A plain field write, so the view's bannerImageLoader must be visible from this package.
    instance.bannerImageLoader = bannerImageLoader;
  }
}
