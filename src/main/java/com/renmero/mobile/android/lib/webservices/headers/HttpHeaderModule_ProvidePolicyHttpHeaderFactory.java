/*
 * Produces the policy HttpHeader from ServerSettings. get() resolves settingsProvider, and
 * newInstance calls HttpHeaderModule.INSTANCE.providePolicyHttpHeader and casts the
 * Preconditions.d result to HttpHeader.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HttpHeader;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpHeaderModule_ProvidePolicyHttpHeaderFactory implements Factory<HttpHeader> {
  /**
   * Read on each get() call; it has to be assigned first or get() throws NullPointerException.
   */
  public Provider<ServerSettings> settingsProvider;

  @Override
  public HttpHeader get() {
    return newInstance(settingsProvider.get());
  }

  public static HttpHeader newInstance(ServerSettings settings) {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.providePolicyHttpHeader(settings));
  }
}
