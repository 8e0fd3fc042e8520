/*
 * Implements NoPaymentMethodsDelegate.Factory by handing create's three views, unchanged and in
 * order, to NoPaymentMethodsDelegate_Factory.get.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoPaymentMethodsDelegate_Factory_Impl implements NoPaymentMethodsDelegate.Factory {
  public NoPaymentMethodsDelegate_Factory delegateFactory;

  @Override
  public NoPaymentMethodsDelegate create(View container,
      NestedScrollView scrollView, View noPaymentsView) {
    return delegateFactory.get(container, scrollView, noPaymentsView);
  }
}
