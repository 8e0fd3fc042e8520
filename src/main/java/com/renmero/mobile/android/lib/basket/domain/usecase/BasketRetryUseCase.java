/*
 * Exposes a single invoke operation that takes no arguments and returns nothing.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface BasketRetryUseCase {
    void invoke();
}
