package com.renmero.mobile.android.feature.checkout.ui.place;

import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.service.payment.api.BraintreeLauncher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each setter writes straight into a field of the activity. Those fields must stay non-private,
 * and a null argument is stored as given without any check.
 */
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPlaceOrderActivity_MembersInjector implements MembersInjector<CheckoutPlaceOrderActivity> {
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
