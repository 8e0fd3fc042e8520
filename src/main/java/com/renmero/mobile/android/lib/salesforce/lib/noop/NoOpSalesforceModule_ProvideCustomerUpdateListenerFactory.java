/*
 * A Dagger factory for the CustomerUpdateListener binding. get() takes a NoOpSalesforceSDKImpl
 * from its provider and passes it to NoOpSalesforceModule's provider method through the static
 * helper, which rejects a null result.
 */
package com.renmero.mobile.android.lib.salesforce.lib.noop;

import com.renmero.mobile.android.core.notification.CustomerUpdateListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoOpSalesforceModule_ProvideCustomerUpdateListenerFactory implements Factory<CustomerUpdateListener> {
  private final Provider<NoOpSalesforceSDKImpl> noOpSalesforceSDKImplProvider;

  public NoOpSalesforceModule_ProvideCustomerUpdateListenerFactory(Provider<NoOpSalesforceSDKImpl> noOpSalesforceSDKImplProvider) {
    this.noOpSalesforceSDKImplProvider = noOpSalesforceSDKImplProvider;
  }

  @Override
  public CustomerUpdateListener get() {
    // Each call asks the provider again, so whether the SDK instance is shared depends on that
    // provider's scoping.
    return provideCustomerUpdateListener(noOpSalesforceSDKImplProvider.get());
  }

  public static CustomerUpdateListener provideCustomerUpdateListener(NoOpSalesforceSDKImpl noOpSalesforceSDKImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(NoOpSalesforceModule.INSTANCE.provideCustomerUpdateListener(noOpSalesforceSDKImpl));
  }
}
