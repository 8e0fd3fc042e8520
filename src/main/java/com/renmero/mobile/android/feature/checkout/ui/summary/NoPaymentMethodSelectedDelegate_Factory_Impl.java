/*
 * Implements NoPaymentMethodSelectedDelegate.Factory by forwarding create's three views, unchanged
 * and in order, to NoPaymentMethodSelectedDelegate_Factory.get, which supplies the snackbar
 * factory.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoPaymentMethodSelectedDelegate_Factory_Impl implements NoPaymentMethodSelectedDelegate.Factory {
  public NoPaymentMethodSelectedDelegate_Factory delegateFactory;

  @Override
  public NoPaymentMethodSelectedDelegate create(View container,
      NestedScrollView scrollView, View noPaymentMethodSelectedView) {
    return delegateFactory.get(container, scrollView, noPaymentMethodSelectedView);
  }
}
