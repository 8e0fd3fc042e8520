/*
 * Declares the four basket calls in Kotlin suspending form: each takes a Continuation last and
 * returns Object, which is either the result or a suspension marker.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface BasketService {

    Object loadBasket(Continuation continuation);

    Object clearBasket(Continuation continuation);

    Object updateSelection(boolean selected, Continuation continuation);

    Object updateItems(UUID clientUid, List updates, Continuation continuation);
}
