/*
 * Implements DefaultMethodExpiredDelegate.Factory by passing the container, scroll view and
 * expired-payment view, in that order, to DefaultMethodExpiredDelegate_Factory.get, which adds the
 * snackbar factory.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DefaultMethodExpiredDelegate_Factory_Impl implements DefaultMethodExpiredDelegate.Factory {
  public DefaultMethodExpiredDelegate_Factory delegateFactory;

  @Override
  public DefaultMethodExpiredDelegate create(View container,
      NestedScrollView scrollView, View paymentExpiredView) {
    return delegateFactory.get(container, scrollView, paymentExpiredView);
  }
}
