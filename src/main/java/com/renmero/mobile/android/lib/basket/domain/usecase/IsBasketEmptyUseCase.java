/*
 * Reports through invoke whether the basket has no items.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface IsBasketEmptyUseCase {
    boolean invoke();
}
