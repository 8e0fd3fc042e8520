/*
 * Fills the formatter and uriHandler fields of a LoyaltyPointsActivity. create() wraps two
 * providers. injectMembers reads each provider once per call, formatter first, and assigns the
 * results through the static inject helpers, which can also be called alone to set a single field.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;
import com.renmero.mobile.android.core.util.UriHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoyaltyPointsActivity_MembersInjector implements MembersInjector<LoyaltyPointsActivity> {
  @Override
  public void injectMembers(LoyaltyPointsActivity instance) {
    // Provider results are fetched at injection time, so each call may assign new instances if the
    // providers return new objects.
    injectFormatter(instance, formatterProvider.get());
    injectUriHandler(instance, uriHandlerProvider.get());
  }

  public static MembersInjector<LoyaltyPointsActivity> create(
      Provider<LoyaltyAmountFormatter> formatterProvider, Provider<UriHandler> uriHandlerProvider) {
    return new LoyaltyPointsActivity_MembersInjector(formatterProvider, uriHandlerProvider);
  }

  public static void injectFormatter(LoyaltyPointsActivity instance,
      LoyaltyAmountFormatter formatter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.formatter = formatter;
  }

  public static void injectUriHandler(LoyaltyPointsActivity instance,
      UriHandler uriHandler) {
    instance.uriHandler = uriHandler;
  }

  private final Provider<LoyaltyAmountFormatter> formatterProvider;

  private final Provider<UriHandler> uriHandlerProvider;

  private LoyaltyPointsActivity_MembersInjector(Provider<LoyaltyAmountFormatter> formatterProvider,
      Provider<UriHandler> uriHandlerProvider) {
    this.formatterProvider = formatterProvider;
    this.uriHandlerProvider = uriHandlerProvider;
  }
}
