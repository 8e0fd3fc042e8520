/*
 * Creates the analytics session id HttpHeader. get() fetches a PreferenceStore from storeProvider
 * and gives it to HttpHeaderModule.INSTANCE.provideAnalyticsSessionIdHeader, and the result goes
 * through Preconditions.d and a cast to HttpHeader.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.webservices.headers.HttpHeader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpHeaderModule_ProvideAnalyticsSessionIdHeaderFactory implements Factory<HttpHeader> {
  /**
   * Must be assigned before get(); a store is requested once per get() call and nothing is cached.
   */
  public Provider<PreferenceStore> storeProvider;

  @Override
  public HttpHeader get() {
    return newInstance(storeProvider.get());
  }

  public static HttpHeader newInstance(PreferenceStore store) {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideAnalyticsSessionIdHeader(store));
  }
}
