/*
 * Builds NoPaymentMethodSelectedDelegate objects. get takes the container, scroll view and
 * no-selection view from the caller and reads a ShowsSnackbar.Factory from its provider.
 * newInstance passes the snackbar factory second, matching the constructor's order.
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
public final class NoPaymentMethodSelectedDelegate_Factory {
  /**
   * Read by every get call, so it must be assigned before the first one.
   */
  public Provider<ShowsSnackbar.Factory> showsSnackbarFactoryProvider;

  public NoPaymentMethodSelectedDelegate get(View container, NestedScrollView scrollView,
      View noPaymentMethodSelectedView) {
    return newInstance(container, showsSnackbarFactoryProvider.get(), scrollView, noPaymentMethodSelectedView);
  }

  public static NoPaymentMethodSelectedDelegate newInstance(View container,
      ShowsSnackbar.Factory showsSnackbarFactory, NestedScrollView scrollView,
      View noPaymentMethodSelectedView) {
    return new NoPaymentMethodSelectedDelegate(container, showsSnackbarFactory, scrollView, noPaymentMethodSelectedView);
  }
}
