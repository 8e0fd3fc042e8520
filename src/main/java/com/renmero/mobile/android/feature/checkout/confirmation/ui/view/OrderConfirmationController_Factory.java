/*
 * Creates OrderConfirmationController objects from two providers. Each time get() runs, it takes
 * Resources and then IsFeatureEnabledUseCase from them, so every call returns a new controller.
 * newInstance builds a controller directly from values already at hand, in the same argument
 * order.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import android.content.res.Resources;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderConfirmationController_Factory implements Factory<OrderConfirmationController> {
  public Provider<Resources> resourcesProvider;

  /**
   * Both provider fields must be set before get(), which dereferences them with no checks.
   */
  public Provider<IsFeatureEnabledUseCase> featureEnabledUseCaseProvider;

  @Override
  public OrderConfirmationController get() {
    return newInstance(resourcesProvider.get(), featureEnabledUseCaseProvider.get());
  }

  public static OrderConfirmationController newInstance(Resources resources,
      IsFeatureEnabledUseCase featureEnabledUseCase) {
    return new OrderConfirmationController(resources, featureEnabledUseCase);
  }
}
