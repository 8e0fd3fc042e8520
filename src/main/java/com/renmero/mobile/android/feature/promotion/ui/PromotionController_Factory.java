/*
 * Assembles a PromotionController from nine collaborators: a combo-promotion presentation mapper,
 * a resource mapper, an Android Context, a grid calculator, a product card factory, a feature flag
 * check, two product UI delegates and a model type resolver. get() asks every provider for a value
 * when it is called and passes the results, in one fixed order, to newInstance. newInstance only
 * calls the constructor. Being static, newInstance lets code that already holds these objects
 * build a controller without any providers.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.epoxy.IModelTypeResolver;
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
    "rawtypes"
})
public final class PromotionController_Factory implements Factory<PromotionController> {
  public Provider<ComboPromotionPresentationMapper> comboPromotionPresentationMapperProvider;

  public Provider<ResourceMapper> resourceMapperProvider;

  public Provider<Context> contextProvider;

  public Provider<GridCalculator> gridCalculatorProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<AlternativesControllerDelegate> alternativesControllerDelegateProvider;

  public Provider<IModelTypeResolver> modelTypeResolverProvider;

  public Provider<ComposableFopControllerDelegate> composableFopControllerDelegateProvider;

  @Override
  public PromotionController get() {
    // Providers are queried left to right in parameter order. All nine parameter types differ, so
    // arguments in the wrong order fail to compile rather than silently routing a dependency to
    // the wrong slot.
    return newInstance(comboPromotionPresentationMapperProvider.get(), resourceMapperProvider.get(), contextProvider.get(), gridCalculatorProvider.get(), productCardFactoryProvider.get(), isFeatureEnabledUseCaseProvider.get(), alternativesControllerDelegateProvider.get(), modelTypeResolverProvider.get(), composableFopControllerDelegateProvider.get());
  }

  // Parameter order mirrors the PromotionController constructor. If that constructor gains, loses
  // or reorders a dependency, this signature, the call in get() and the matching provider field
  // must all change together.
  public static PromotionController newInstance(
      ComboPromotionPresentationMapper comboPromotionPresentationMapper,
      ResourceMapper resourceMapper, Context context, GridCalculator gridCalculator,
      ProductCardFactory productCardFactory, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      AlternativesControllerDelegate alternativesControllerDelegate,
      IModelTypeResolver modelTypeResolver,
      ComposableFopControllerDelegate composableFopControllerDelegate) {
    return new PromotionController(comboPromotionPresentationMapper, resourceMapper, context, gridCalculator, productCardFactory, isFeatureEnabledUseCase, alternativesControllerDelegate, modelTypeResolver, composableFopControllerDelegate);
  }
}
