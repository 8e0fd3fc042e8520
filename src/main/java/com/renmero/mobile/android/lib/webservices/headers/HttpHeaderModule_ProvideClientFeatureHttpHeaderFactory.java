/*
 * Yields the client-feature HttpHeader from HttpHeaderModule.INSTANCE without any inputs, so get()
 * just forwards to newInstance, which casts the Preconditions.d result to HttpHeader.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HttpHeader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpHeaderModule_ProvideClientFeatureHttpHeaderFactory implements Factory<HttpHeader> {
  @Override
  public HttpHeader get() {
    return newInstance();
  }

  public static HttpHeader newInstance() {
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideClientFeatureHttpHeader());
  }

  /**
   * With no fields the factory holds no state, so InstanceHolder keeps one shared INSTANCE,
   * created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final HttpHeaderModule_ProvideClientFeatureHttpHeaderFactory INSTANCE = new HttpHeaderModule_ProvideClientFeatureHttpHeaderFactory();
  }
}
