/*
 * Constructs a FavoritesController from eleven dependencies, starting with an Android Context.
 * get() resolves each provider field in declaration order and passes the values by position to
 * newInstance, which calls the constructor directly. No instance is cached, so each get() yields a
 * separate controller with its own freshly resolved dependencies.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.common.ui.mapper.ErrorStatePresentationMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsAdBannerMapper;
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesController_Factory implements Factory<FavoritesController> {
  /**
   * Each provider field must be assigned before get(). get() dereferences all eleven and throws
   * NullPointerException on any that is null.
   */
  public Provider<Context> contextProvider;

  public Provider<ErrorStatePresentationMapper> errorStatePresentationMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<ResourceMapper> resourceMapperProvider;

  public Provider<GridCalculator> gridCalculatorProvider;

  public Provider<RecyclerViewSpacingsHolder> recyclerViewSpacingsHolderProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<IAlternativesControllerDelegate> alternativesControllerDelegateProvider;

  public Provider<BannerImagePresentationMapper> bannerImagePresentationMapperProvider;

  public Provider<ComposableFopControllerDelegate> composableFopControllerDelegateProvider;

  public Provider<ProductsAdBannerMapper> productsAdBannerMapperProvider;

  @Override
  public FavoritesController get() {
    // Resolution follows the argument list. The Context is resolved first, so a failure there
    // stops before any other provider runs.
    return newInstance(contextProvider.get(), errorStatePresentationMapperProvider.get(), isFeatureEnabledUseCaseProvider.get(), resourceMapperProvider.get(), gridCalculatorProvider.get(), recyclerViewSpacingsHolderProvider.get(), productCardFactoryProvider.get(), alternativesControllerDelegateProvider.get(), bannerImagePresentationMapperProvider.get(), composableFopControllerDelegateProvider.get(), productsAdBannerMapperProvider.get());
  }

  /**
   * Callers that already hold the dependencies can build a controller here without providers.
   * Argument order must match the constructor. errorStatePresentationMapper,
   * bannerImagePresentationMapper and productsAdBannerMapper have different declared types, so
   * passing them in the wrong places does not compile.
   */
  public static FavoritesController newInstance(Context context,
      ErrorStatePresentationMapper errorStatePresentationMapper,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase, ResourceMapper resourceMapper,
      GridCalculator gridCalculator, RecyclerViewSpacingsHolder recyclerViewSpacingsHolder,
      ProductCardFactory productCardFactory,
      IAlternativesControllerDelegate alternativesControllerDelegate,
      BannerImagePresentationMapper bannerImagePresentationMapper,
      ComposableFopControllerDelegate composableFopControllerDelegate,
      ProductsAdBannerMapper productsAdBannerMapper) {
    return new FavoritesController(context, errorStatePresentationMapper, isFeatureEnabledUseCase, resourceMapper, gridCalculator, recyclerViewSpacingsHolder, productCardFactory, alternativesControllerDelegate, bannerImagePresentationMapper, composableFopControllerDelegate, productsAdBannerMapper);
  }
}
