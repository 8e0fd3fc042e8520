/*
 * Dagger factory that produces the marketing cloud application id string by reading a Context from
 * contextProvider and passing it to the Adobe module's companion method.
 */
package com.renmero.mobile.android.lib.notification.lib.adobe;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdobeNotificationModule_Companion_ProvideMarketingCloudApplicationIDFactory implements Factory<String> {
  /**
   * Must be set before get(), or get() throws NullPointerException.
   */
  public Provider<Context> contextProvider;

  @Override
  public String get() {
    // Fetches the Context anew on each call, then delegates to the static method so both entry
    // points share one path.
    return provideMarketingCloudApplicationID(contextProvider.get());
  }

  public static String provideMarketingCloudApplicationID(Context context) {
    return Preconditions.d(AdobeNotificationModule.Companion.provideMarketingCloudApplicationID(context));
  }
}
