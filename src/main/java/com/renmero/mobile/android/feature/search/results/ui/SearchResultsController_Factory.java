/*
 * Builds SearchResultsController objects from twelve dependencies: a Context, mappers for error
 * states, banner images, product ad banners, resources and responsive ad banners, a feature-flag
 * use case, grid and spacing helpers, a product card factory, and two controller delegates. Each
 * dependency sits in its own public Provider field. get reads every field once, in declaration
 * order, and hands the values to newInstance, which forwards them by position to the constructor.
 * All twelve fields must be assigned before get is called.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.common.ui.mapper.ErrorStatePresentationMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsAdBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ResponsiveAdBannerMapper;
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsController_Factory implements Factory<SearchResultsController> {
  // Each Provider field is read only inside get, and a fresh value is requested on every call
  // rather than cached here.
  public Provider<Context> contextProvider;

  public Provider<ErrorStatePresentationMapper> errorStateMapperProvider;

  public Provider<BannerImagePresentationMapper> bannerImageMapperProvider;

  public Provider<ProductsAdBannerMapper> productsAdBannerMapperProvider;

  public Provider<ResourceMapper> resourceMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<GridCalculator> gridCalculatorProvider;

  public Provider<RecyclerViewSpacingsHolder> recyclerViewSpacingsHolderProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<ResponsiveAdBannerMapper> responsiveAdBannerMapperProvider;

  public Provider<AlternativesControllerDelegate> alternativesControllerDelegateProvider;

  public Provider<ComposableFopControllerDelegate> composableFopControllerDelegateProvider;

  @Override
  public SearchResultsController get() {
    // Java evaluates these arguments left to right. If a later field is null, the earlier
    // providers have already been asked for values when the NullPointerException is thrown.
    return newInstance(contextProvider.get(), errorStateMapperProvider.get(), bannerImageMapperProvider.get(), productsAdBannerMapperProvider.get(), resourceMapperProvider.get(), isFeatureEnabledUseCaseProvider.get(), gridCalculatorProvider.get(), recyclerViewSpacingsHolderProvider.get(), productCardFactoryProvider.get(), responsiveAdBannerMapperProvider.get(), alternativesControllerDelegateProvider.get(), composableFopControllerDelegateProvider.get());
  }

  // Every parameter has its own type. A change to the constructor's parameter order that is not
  // mirrored here and in get therefore fails to compile instead of silently mixing up arguments.
  public static SearchResultsController newInstance(Context context,
      ErrorStatePresentationMapper errorStateMapper,
      BannerImagePresentationMapper bannerImageMapper, ProductsAdBannerMapper productsAdBannerMapper,
      ResourceMapper resourceMapper, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      GridCalculator gridCalculator, RecyclerViewSpacingsHolder recyclerViewSpacingsHolder,
      ProductCardFactory productCardFactory, ResponsiveAdBannerMapper responsiveAdBannerMapper,
      AlternativesControllerDelegate alternativesControllerDelegate,
      ComposableFopControllerDelegate composableFopControllerDelegate) {
    // Each call builds a new controller, so whether screens share one instance depends only on how
    // the caller caches the result.
    return new SearchResultsController(context, errorStateMapper, bannerImageMapper, productsAdBannerMapper, resourceMapper, isFeatureEnabledUseCase, gridCalculator, recyclerViewSpacingsHolder, productCardFactory, responsiveAdBannerMapper, alternativesControllerDelegate, composableFopControllerDelegate);
  }
}
