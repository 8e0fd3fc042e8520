/*
 * Basket access contract: a Flow to observe the basket, and a suspending call that replaces its
 * item list.
 */
package com.renmero.mobile.android.lib.basket.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BasketRepository {
    Flow observeBasket();

    Object replaceBasket(List items, Continuation continuation);
}
