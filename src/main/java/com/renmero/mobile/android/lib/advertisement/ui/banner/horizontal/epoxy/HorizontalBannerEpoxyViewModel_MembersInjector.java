/*
 * Fills the bannerImageLoader field of a HorizontalBannerEpoxyViewModel. injectMembers takes a
 * loader from the provider on each call and hands it to the static injectBannerImageLoader. That
 * method only assigns the field and can also be called directly with a chosen loader.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy;

import com.renmero.mobile.android.lib.advertisement.util.BannerImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HorizontalBannerEpoxyViewModel_MembersInjector implements MembersInjector<HorizontalBannerEpoxyViewModel> {
  private final Provider<BannerImageLoader> bannerImageLoaderProvider;

  public HorizontalBannerEpoxyViewModel_MembersInjector(
      Provider<BannerImageLoader> bannerImageLoaderProvider) {
    this.bannerImageLoaderProvider = bannerImageLoaderProvider;
  }

  @Override
  public void injectMembers(HorizontalBannerEpoxyViewModel instance) {
    // get runs on each call; whether it returns the same loader every time depends on how the
    // provider is bound.
    injectBannerImageLoader(instance, bannerImageLoaderProvider.get());
  }
  public static void injectBannerImageLoader(HorizontalBannerEpoxyViewModel instance,
      BannerImageLoader bannerImageLoader) {
        instance.bannerImageLoader = bannerImageLoader;
  }
}
