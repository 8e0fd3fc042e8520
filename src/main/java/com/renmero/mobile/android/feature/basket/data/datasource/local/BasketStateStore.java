/*
 * Holds the latest Basket and Cart in two state flows that start as null, and the setters reject
 * null. The flows skip null values, so collectors get nothing until the first set, while the
 * getters return null until then.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.local;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.Cart;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@Singleton
public final class BasketStateStore {
  public static final int DEFAULT_STATE = 0;
  public final MutableStateFlow basketState;
  public final MutableStateFlow slotState;

  @Inject
  public BasketStateStore() {
    this.basketState = StateFlowKt.MutableStateFlow(null);
    this.slotState = StateFlowKt.MutableStateFlow(null);
  }

  /**
   * StateFlow drops a value equal to its current one, so setting an equal cart emits nothing to
   * collectors.
   */
  public void setSlot(Cart cart) {
    cart.getClass();
    this.slotState.setValue(cart);
  }

  public void setBasket(Basket basket) {
    basket.getClass();
    this.basketState.setValue(basket);
  }

  public Flow getBasketFlow() {
    return FlowKt.filterNotNull(this.basketState);
  }

  public Flow getSlotFlow() {
    return FlowKt.filterNotNull(this.slotState);
  }

  public Basket getBasket() {
    return (Basket)this.basketState.getValue();
  }

  public Cart getSlot() {
    return (Cart)this.slotState.getValue();
  }
}
