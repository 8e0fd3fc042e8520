/*
 * Builds ShowsSnackbar objects from a view and a message given at call time, plus a
 * SnackbarBuilder.Factory taken from a provider. get fetches that factory from
 * snackbarBuilderFactoryProvider on each call and passes all three to newInstance, which calls the
 * constructor.
 */
package com.renmero.mobile.android.core.ui;

import android.view.View;

import com.renmero.mobile.android.core.common.activity.SnackbarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowsSnackbar_Factory {
  // This must be assigned before get is called, because get dereferences it with no null check.
  public Provider<SnackbarBuilder.Factory> snackbarBuilderFactoryProvider;

  public ShowsSnackbar get(View anchorView, CharSequence message) {
    return newInstance(anchorView, snackbarBuilderFactoryProvider.get(), message);
  }

  // Static and independent of the provider, for callers that already hold a
  // SnackbarBuilder.Factory.
  public static ShowsSnackbar newInstance(View anchorView, SnackbarBuilder.Factory snackbarBuilderFactory,
      CharSequence message) {
    return new ShowsSnackbar(anchorView, snackbarBuilderFactory, message);
  }
}
