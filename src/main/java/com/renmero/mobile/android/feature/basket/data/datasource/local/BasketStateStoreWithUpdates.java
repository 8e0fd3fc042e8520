/*
 * Keeps the same basket and cart state as BasketStateStore, plus updateBasket and updateSlot,
 * which change the current value through a compare-and-set loop so that concurrent updates are not
 * lost. The class carries no injection annotations; BasketDataModule.provideLocalDataSource
 * creates the shared instance.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.local;

import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.Cart;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BasketStateStoreWithUpdates {
  public static final int DEFAULT_STATE = 0;
  public final MutableStateFlow basketState;
  public final MutableStateFlow slotState;

  public BasketStateStoreWithUpdates() {
    this.basketState = StateFlowKt.MutableStateFlow(null);
    this.slotState = StateFlowKt.MutableStateFlow(null);
  }

  public void setSlot(Cart cart) {
    cart.getClass();
    this.slotState.setValue(cart);
  }

  public void setBasket(Basket basket) {
    basket.getClass();
    this.basketState.setValue(basket);
  }

  // Atomically applies the update; a missing basket stays null.
  public void updateBasket(Function1 function) {
    // A null function throws NullPointerException here, before the state is read.
    function.getClass();
    MutableStateFlow state = this.basketState;

    Object current;
    Basket basket;
    // If another thread changes the value between the read and compareAndSet, the loop reads again
    // and reruns function. So function may run more than once per call, and any side effect in it
    // repeats.
    do {
      current = state.getValue();
      basket = (Basket)current;
    } while (!state.compareAndSet(current, basket != null ? (Basket)function.invoke(basket) : null));

  }

  // Atomically applies the update; a missing slot stays null.
  public void updateSlot(Function1 function) {
    function.getClass();
    MutableStateFlow state = this.slotState;

    Object current;
    Cart cart;
    do {
      current = state.getValue();
      cart = (Cart)current;
    } while (!state.compareAndSet(current, cart != null ? (Cart)function.invoke(cart) : null));

  }

  public Flow<Basket> getBasketFlow() {
    return FlowKt.filterNotNull(this.basketState);
  }

  public Flow<Cart> getSlotFlow() {
    return FlowKt.filterNotNull(this.slotState);
  }

  public Basket getBasket() {
    return (Basket)this.basketState.getValue();
  }

  public Cart getSlot() {
    return (Cart)this.slotState.getValue();
  }
}
