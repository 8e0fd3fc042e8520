/*
 * Builds a SlotConfirmationController from seven injected dependencies. get() pulls one value from
 * each provider field and passes them to newInstance, in the same order as the controller's
 * constructor parameters. newInstance then calls that constructor directly.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.lib.orderchanges.ui.OrderChangesPresentationMapper;
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate;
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
public final class SlotConfirmationController_Factory implements Factory<SlotConfirmationController> {
  // Each provider field is dereferenced on every get() call, so each field must hold a provider
  // before the first controller is requested.
  public Provider<OrderChangesPresentationMapper> orderChangesMapperProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<RecyclerViewSpacingsHolder> spacingsHolderProvider;

  // The Context comes from the binding graph like the other dependencies and is passed into the
  // controller unchanged.
  public Provider<Context> contextProvider;

  public Provider<GridCalculator> gridCalculatorProvider;

  public Provider<ResourceMapper> resourceMapperProvider;

  public Provider<AlternativesControllerDelegate> alternativesDelegateProvider;

  @Override
  public SlotConfirmationController get() {
    return newInstance(orderChangesMapperProvider.get(), productCardFactoryProvider.get(), spacingsHolderProvider.get(), contextProvider.get(), gridCalculatorProvider.get(), resourceMapperProvider.get(), alternativesDelegateProvider.get());
  }

  // Static so a controller can be built from ready-made values without any providers. The argument
  // order must stay aligned with the constructor at the return statement.
  public static SlotConfirmationController newInstance(
      OrderChangesPresentationMapper orderChangesMapper, ProductCardFactory productCardFactory,
      RecyclerViewSpacingsHolder spacingsHolder, Context context, GridCalculator gridCalculator,
      ResourceMapper resourceMapper, AlternativesControllerDelegate alternativesDelegate) {
    return new SlotConfirmationController(orderChangesMapper, productCardFactory, spacingsHolder, context, gridCalculator, resourceMapper, alternativesDelegate);
  }
}
