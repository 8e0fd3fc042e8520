/*
 * Wraps a SequenceNumber, fetched from numberProvider in get(), into an HttpHeader via
 * HttpHeaderModule.INSTANCE.provideSequenceNumberHttpHeader, then passes it through
 * Preconditions.d and casts it to HttpHeader.
 */
package com.renmero.mobile.android.lib.webservices.headers;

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
public final class HttpHeaderModule_ProvideSequenceNumberHttpHeaderFactory implements Factory<HttpHeader> {
  /**
   * SequenceNumber lives in this same package, which is why no import is needed for it.
   */
  public Provider<SequenceNumber> numberProvider;

  @Override
  public HttpHeader get() {
    return newInstance(numberProvider.get());
  }

  public static HttpHeader newInstance(SequenceNumber number) {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideSequenceNumberHttpHeader(number));
  }
}
