/*
 * Resets the basket through an invoke call with no arguments and no result.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface ResetBasketUseCase {
    void invoke();
}
