/*
 * Builds NoPaymentMethodsDelegate objects. get combines the caller's three views with a
 * ShowsSnackbar.Factory from the provider field. newInstance calls the constructor with the
 * snackbar factory placed second.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.renmero.mobile.android.core.ui.ShowsSnackbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoPaymentMethodsDelegate_Factory {
  /**
   * Dereferenced on each get call, so it must be set beforehand.
   */
  public Provider<ShowsSnackbar.Factory> showsSnackbarFactoryProvider;

  public NoPaymentMethodsDelegate get(View container, NestedScrollView scrollView,
      View noPaymentsView) {
    return newInstance(container, showsSnackbarFactoryProvider.get(), scrollView, noPaymentsView);
  }

  public static NoPaymentMethodsDelegate newInstance(View container,
      ShowsSnackbar.Factory showsSnackbarFactory, NestedScrollView scrollView,
      View noPaymentsView) {
    return new NoPaymentMethodsDelegate(container, showsSnackbarFactory, scrollView, noPaymentsView);
  }
}
