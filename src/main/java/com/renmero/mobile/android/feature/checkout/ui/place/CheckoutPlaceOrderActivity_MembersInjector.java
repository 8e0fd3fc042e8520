/*
 * Sets the three injected fields of CheckoutPlaceOrderActivity. The constructor keeps one provider
 * per dependency. injectMembers asks each provider for an instance and assigns it through the
 * matching static setter, and each setter can also be called on its own.
 */
package com.renmero.mobile.android.feature.checkout.ui.place;

import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.service.payment.api.BraintreeLauncher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutPlaceOrderActivity_MembersInjector implements MembersInjector<CheckoutPlaceOrderActivity> {
  /**
   * Holds providers rather than instances, so values are fetched when injectMembers runs. The
   * scope of each binding decides whether later calls return the same object.
   */
  private final Provider<UriParser> uriParserProvider;

  private final Provider<CheckoutPlaceOrderViewModel.Factory> viewModelFactoryProvider;

  private final Provider<BraintreeLauncher> braintreeLauncherProvider;

  public CheckoutPlaceOrderActivity_MembersInjector(Provider<UriParser> uriParserProvider,
      Provider<CheckoutPlaceOrderViewModel.Factory> viewModelFactoryProvider,
      Provider<BraintreeLauncher> braintreeLauncherProvider) {
    this.uriParserProvider = uriParserProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.braintreeLauncherProvider = braintreeLauncherProvider;
  }

  @Override
  public void injectMembers(CheckoutPlaceOrderActivity instance) {
    // Assigns in a fixed order: URI parser, then view model factory, then Braintree launcher. Each
    // provider is called once per injection.
    injectUriParser(instance, uriParserProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBraintreeLauncher(instance, braintreeLauncherProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must be visible from this package.
   */
  public static void injectUriParser(CheckoutPlaceOrderActivity instance, UriParser uriParser) {
    instance.uriParser = uriParser;
  }

  public static void injectViewModelFactory(CheckoutPlaceOrderActivity instance,
      CheckoutPlaceOrderViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBraintreeLauncher(CheckoutPlaceOrderActivity instance,
      BraintreeLauncher braintreeLauncher) {
    instance.braintreeLauncher = braintreeLauncher;
  }
}
