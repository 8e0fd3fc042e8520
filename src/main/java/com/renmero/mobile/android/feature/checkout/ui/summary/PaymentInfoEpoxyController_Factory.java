/*
 * Supplies PaymentInfoEpoxyController instances through Dagger's Factory interface. get takes one
 * instance from each of the six provider fields and passes them to newInstance in the
 * constructor's order. Because this class implements Factory, it can serve as a provider wherever
 * a controller is needed. Each get call constructs a new controller.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.content.res.Resources;

import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.lib.instalments.ui.NumberFormatter;
import com.renmero.mobile.android.lib.instalments.ui.PaymentOptionsSectionView;
import com.renmero.mobile.android.lib.payment.mapper.PaymentMethodPresentationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentInfoEpoxyController_Factory implements Factory<PaymentInfoEpoxyController> {
  /**
   * get reads all six fields, so they must be assigned first. Whether shared objects such as the
   * resources are reused depends on the providers.
   */
  public Provider<PaymentMethodPresentationMapper> paymentMethodPresentationMapperProvider;

  public Provider<PaymentInfoEpoxyControllerStateTransition> stateTransitionProvider;

  public Provider<Resources> resourcesProvider;

  public Provider<UriLauncher> uriLauncherProvider;

  public Provider<NumberFormatter> numberFormatterProvider;

  public Provider<PaymentOptionsSectionView> paymentOptionsSectionViewProvider;

  @Override
  public PaymentInfoEpoxyController get() {
    // Argument order is mapper, state transition, resources, URI launcher, number formatter, then
    // section view.
    return newInstance(paymentMethodPresentationMapperProvider.get(), stateTransitionProvider.get(), resourcesProvider.get(), uriLauncherProvider.get(), numberFormatterProvider.get(), paymentOptionsSectionViewProvider.get());
  }

  public static PaymentInfoEpoxyController newInstance(
      PaymentMethodPresentationMapper paymentMethodPresentationMapper,
      PaymentInfoEpoxyControllerStateTransition stateTransition, Resources resources,
      UriLauncher uriLauncher, NumberFormatter numberFormatter,
      PaymentOptionsSectionView paymentOptionsSectionView) {
    return new PaymentInfoEpoxyController(paymentMethodPresentationMapper, stateTransition, resources, uriLauncher, numberFormatter, paymentOptionsSectionView);
  }
}
