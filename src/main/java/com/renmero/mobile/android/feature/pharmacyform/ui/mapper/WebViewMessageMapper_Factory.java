/*
 * Builds a WebViewMessageMapper around a Gson instance; get() asks gsonProvider for the Gson and
 * passes it to newInstance, which invokes the constructor and does nothing else.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.mapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link WebViewMessageMapper}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewMessageMapper_Factory implements Factory<WebViewMessageMapper> {
  // Has to be set before get() runs, since get() calls gsonProvider.get() without a null check.
  public Provider<Gson> gsonProvider;

  @Override
  public WebViewMessageMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static WebViewMessageMapper newInstance(Gson gson) {
    return new WebViewMessageMapper(gson);
  }
}
