/*
 * Produces the API key HttpHeader by passing a ServerSettings from settingsProvider to
 * HttpHeaderModule.INSTANCE.provideApiKeyHttpHeader, then running the result through
 * Preconditions.d and casting it to HttpHeader.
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
public final class HttpHeaderModule_ProvideApiKeyHttpHeaderFactory implements Factory<HttpHeader> {
  /**
   * ServerSettings is the only input, and it is fetched fresh on each get(). The same type also
   * feeds the banner id, policy and signature header factories.
   */
  public Provider<ServerSettings> settingsProvider;

  @Override
  public HttpHeader get() {
    return newInstance(settingsProvider.get());
  }

  public static HttpHeader newInstance(ServerSettings settings) {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideApiKeyHttpHeader(settings));
  }
}
