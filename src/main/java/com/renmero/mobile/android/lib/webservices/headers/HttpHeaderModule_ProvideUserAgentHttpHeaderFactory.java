/*
 * Produces the user agent HttpHeader from a DeviceIdentifier. get() resolves identifierProvider,
 * and newInstance passes the identifier to HttpHeaderModule.INSTANCE.provideUserAgentHttpHeader
 * and casts the Preconditions.d result to HttpHeader.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HttpHeader;
import com.renmero.mobile.android.network.DeviceIdentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpHeaderModule_ProvideUserAgentHttpHeaderFactory implements Factory<HttpHeader> {
  /**
   * Must be assigned before get(); the identifier is requested anew on every call, so the factory
   * keeps nothing between headers.
   */
  public Provider<DeviceIdentifier> identifierProvider;

  @Override
  public HttpHeader get() {
    return newInstance(identifierProvider.get());
  }

  public static HttpHeader newInstance(DeviceIdentifier identifier) {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideUserAgentHttpHeader(identifier));
  }
}
