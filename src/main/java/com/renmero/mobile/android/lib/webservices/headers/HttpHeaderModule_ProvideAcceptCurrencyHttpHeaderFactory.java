/*
 * Turns a joda-money CurrencyUnit into an HttpHeader by delegating to
 * HttpHeaderModule.INSTANCE.provideAcceptCurrencyHttpHeader, with get() supplying the unit from
 * unitProvider.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HttpHeader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.joda.money.CurrencyUnit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpHeaderModule_ProvideAcceptCurrencyHttpHeaderFactory implements Factory<HttpHeader> {
  public Provider<CurrencyUnit> unitProvider;

  @Override
  public HttpHeader get() {
    return newInstance(unitProvider.get());
  }

  public static HttpHeader newInstance(CurrencyUnit unit) {
    // The module's result is passed through Preconditions.d, and that return value is cast to
    // HttpHeader before it reaches the caller.
    return (HttpHeader) Preconditions.d(HttpHeaderModule.INSTANCE.provideAcceptCurrencyHttpHeader(unit));
  }
}
