/*
 * Injects Payment3DSActivity's fields: injectMembers takes a UriParser and an
 * IsFeatureEnabledUseCase from their providers and writes each one into the activity's uriParser
 * and isFeatureEnabled fields through the static helpers.
 */
package com.renmero.mobile.android.lib.payment.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.UriParser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Payment3DSActivity_MembersInjector implements MembersInjector<Payment3DSActivity> {
  public Provider<UriParser> uriParserProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledProvider;

  @Override
  public void injectMembers(Payment3DSActivity instance) {
    // Both providers must be assigned before this call. The fields are set in this order,
    // uriParser first and then isFeatureEnabled.
    injectUriParser(instance, uriParserProvider.get());
    injectIsFeatureEnabled(instance, isFeatureEnabledProvider.get());
  }

  public static void injectUriParser(Payment3DSActivity instance, UriParser uriParser) {
    // This is a plain field write, so the field on Payment3DSActivity must be reachable from this
    // package.
    instance.uriParser = uriParser;
  }

  public static void injectIsFeatureEnabled(Payment3DSActivity instance, IsFeatureEnabledUseCase isFeatureEnabled) {
    instance.isFeatureEnabled = isFeatureEnabled;
  }
}
