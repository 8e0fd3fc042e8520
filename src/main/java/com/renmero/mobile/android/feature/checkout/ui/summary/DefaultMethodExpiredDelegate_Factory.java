/*
 * Builds DefaultMethodExpiredDelegate objects. get takes three views from the caller and reads one
 * ShowsSnackbar.Factory from its provider field. newInstance receives all four and places the
 * snackbar factory second to match the constructor.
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
public final class DefaultMethodExpiredDelegate_Factory {
  /**
   * Must be assigned before get, which reads it on every call.
   */
  public Provider<ShowsSnackbar.Factory> showsSnackbarFactoryProvider;

  public DefaultMethodExpiredDelegate get(View container, NestedScrollView scrollView,
      View paymentExpiredView) {
    return newInstance(container, showsSnackbarFactoryProvider.get(), scrollView, paymentExpiredView);
  }

  public static DefaultMethodExpiredDelegate newInstance(View container,
      ShowsSnackbar.Factory showsSnackbarFactory, NestedScrollView scrollView,
      View paymentExpiredView) {
    return new DefaultMethodExpiredDelegate(container, showsSnackbarFactory, scrollView, paymentExpiredView);
  }
}
