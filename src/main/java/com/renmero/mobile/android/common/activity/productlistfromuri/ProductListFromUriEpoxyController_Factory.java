/*
 * Builds the product list's epoxy controller for dependency injection. get() resolves all eight
 * providers in the order of the constructor's parameters and passes the values to newInstance,
 * which calls the constructor, so each get() returns a new controller. Every provider field must
 * be set before get() is called.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

import android.content.Context;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;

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
public final class ProductListFromUriEpoxyController_Factory implements Factory<ProductListFromUriEpoxyController> {
  public Provider<GridCalculator> calculatorProvider;

  public Provider<RecyclerViewSpacingsHolder> spacingsHolderProvider;

  // Resolved on each get() like the others, so the controller receives whatever Context the
  // provider returns at that moment.
  public Provider<Context> contextProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<ProductItemEventMapper> eventMapperProvider;

  public Provider<IsFeatureEnabledUseCase> featureEnabledUseCaseProvider;

  public Provider<AlternativesControllerDelegate> alternativesDelegateProvider;

  public Provider<ProductUiMapper> uiMapperProvider;

  @Override
  public ProductListFromUriEpoxyController get() {
    // The arguments are positional and must stay in step with newInstance and the constructor; for
    // example, the context goes third, after the spacings holder.
    return newInstance(calculatorProvider.get(), spacingsHolderProvider.get(), contextProvider.get(), productCardFactoryProvider.get(), eventMapperProvider.get(), featureEnabledUseCaseProvider.get(), alternativesDelegateProvider.get(), uiMapperProvider.get());
  }

  // Static so that a caller holding all eight values can build the controller without providers.
  public static ProductListFromUriEpoxyController newInstance(GridCalculator calculator,
      RecyclerViewSpacingsHolder spacingsHolder, Context context,
      ProductCardFactory productCardFactory, ProductItemEventMapper eventMapper,
      IsFeatureEnabledUseCase featureEnabledUseCase,
      AlternativesControllerDelegate alternativesDelegate, ProductUiMapper uiMapper) {
    return new ProductListFromUriEpoxyController(calculator, spacingsHolder, context, productCardFactory, eventMapper, featureEnabledUseCase, alternativesDelegate, uiMapper);
  }
}
