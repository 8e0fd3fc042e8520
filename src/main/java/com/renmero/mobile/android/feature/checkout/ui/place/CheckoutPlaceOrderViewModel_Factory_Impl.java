/*
 * Implements CheckoutPlaceOrderViewModel.Factory by forwarding create, with its five runtime
 * arguments in the same order, to CheckoutPlaceOrderViewModel_Factory.get, which supplies the
 * other dependencies.
 */
package com.renmero.mobile.android.feature.checkout.ui.place;

import com.renmero.mobile.android.lib.payment.model.PaymentMethod;
import com.renmero.mobile.core.basket.domain.model.ChecksUsedInOrder;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CheckoutPlaceOrderViewModel_Factory_Impl implements CheckoutPlaceOrderViewModel.Factory {
  /**
   * Must be assigned before create is called, because create dereferences it.
   */
  public CheckoutPlaceOrderViewModel_Factory delegateFactory;

  @Override
  public CheckoutPlaceOrderViewModel create(PaymentMethod paymentMethod,
      ChecksUsedInOrder checksUsedInOrder, boolean isBasketFullyCoveredByWallet,
      String shoppingListName, String tokensCheckoutGroupKey) {
    return delegateFactory.get(paymentMethod, checksUsedInOrder, isBasketFullyCoveredByWallet, shoppingListName, tokensCheckoutGroupKey);
  }
}
