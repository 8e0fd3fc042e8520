/*
 * Builds the accept-language HttpHeader through HttpHeaderModule.INSTANCE, handing over the raw
 * languageProvider itself rather than a value taken from it.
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
public final class HttpHeaderModule_ProvideAcceptLanguageHttpHeaderFactory implements Factory<HttpHeader> {
  public Provider languageProvider;

  @Override
  public HttpHeader get() {
    // No get() is called on languageProvider here, so when the language is actually read is up to
    // the module that receives the provider.
    return newInstance(languageProvider);
  }

  public static HttpHeader newInstance(Provider languageProvider) {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideAcceptLanguageHttpHeader(languageProvider));
  }
}
