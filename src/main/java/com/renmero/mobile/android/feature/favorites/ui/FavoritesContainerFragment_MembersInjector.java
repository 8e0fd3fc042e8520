/*
 * Fills the six dependency fields of a FavoritesContainerFragment. The constructor stores one
 * Provider per dependency. injectMembers asks each provider for a value and hands it to the
 * matching static setter, which writes it straight into the fragment's field. Values are fetched
 * again on every injectMembers call, so whether two fragments share an instance depends on how
 * each provider is scoped.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter;
import com.renmero.mobile.android.service.ExternalUriService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesContainerFragment_MembersInjector implements MembersInjector<FavoritesContainerFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call resolves its own instances
   * at injection time.
   */
  private final Provider<BannerImagePresentationMapper> bannerImagePresentationMapperProvider;

  private final Provider<WindowSizeProvider> windowSizeProvider;

  private final Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  private final Provider<ShoppingNavigator> shoppingNavigatorProvider;

  private final Provider<BannerAnalyticsReporter> bannerAnalyticsReporterProvider;

  private final Provider<ExternalUriService> externalUriServiceProvider;

  /**
   * Arguments must follow the field order. Each is stored unchanged and none is null-checked here,
   * so a null provider only fails later, when injectMembers calls get() on it.
   */
  public FavoritesContainerFragment_MembersInjector(
      Provider<BannerImagePresentationMapper> bannerImagePresentationMapperProvider,
      Provider<WindowSizeProvider> windowSizeProvider,
      Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider,
      Provider<ShoppingNavigator> shoppingNavigatorProvider,
      Provider<BannerAnalyticsReporter> bannerAnalyticsReporterProvider,
      Provider<ExternalUriService> externalUriServiceProvider) {
    this.bannerImagePresentationMapperProvider = bannerImagePresentationMapperProvider;
    this.windowSizeProvider = windowSizeProvider;
    this.isFeatureEnabledUseCaseProvider = isFeatureEnabledUseCaseProvider;
    this.shoppingNavigatorProvider = shoppingNavigatorProvider;
    this.bannerAnalyticsReporterProvider = bannerAnalyticsReporterProvider;
    this.externalUriServiceProvider = externalUriServiceProvider;
  }

  @Override
  public void injectMembers(FavoritesContainerFragment instance) {
    injectBannerImagePresentationMapper(instance, bannerImagePresentationMapperProvider.get());
    injectWindowSizeProvider(instance, windowSizeProvider.get());
    injectIsFeatureEnabledUseCase(instance, isFeatureEnabledUseCaseProvider.get());
    injectShoppingNavigator(instance, shoppingNavigatorProvider.get());
    injectBannerAnalyticsReporter(instance, bannerAnalyticsReporterProvider.get());
    injectExternalUriService(instance, externalUriServiceProvider.get());
  }

  /**
   * Each static setter assigns one fragment field directly, so those fields must be non-private
   * and in this package. A setter can also set one field without touching the others.
   */
  public static void injectBannerImagePresentationMapper(FavoritesContainerFragment instance,
      BannerImagePresentationMapper bannerImagePresentationMapper) {
    instance.bannerImagePresentationMapper = bannerImagePresentationMapper;
  }

  public static void injectWindowSizeProvider(FavoritesContainerFragment instance,
      WindowSizeProvider windowSizeProvider) {
    instance.windowSizeProvider = windowSizeProvider;
  }

  public static void injectIsFeatureEnabledUseCase(FavoritesContainerFragment instance,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
  }

  public static void injectShoppingNavigator(FavoritesContainerFragment instance,
      ShoppingNavigator shoppingNavigator) {
    instance.shoppingNavigator = shoppingNavigator;
  }

  public static void injectBannerAnalyticsReporter(FavoritesContainerFragment instance,
      BannerAnalyticsReporter bannerAnalyticsReporter) {
    instance.bannerAnalyticsReporter = bannerAnalyticsReporter;
  }

  public static void injectExternalUriService(FavoritesContainerFragment instance,
      ExternalUriService externalUriService) {
    instance.externalUriService = externalUriService;
  }
}
