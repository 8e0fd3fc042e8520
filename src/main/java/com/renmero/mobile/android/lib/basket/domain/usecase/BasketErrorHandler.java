/*
 * Single callback that takes any Throwable and returns nothing.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface BasketErrorHandler {
    void handleError(Throwable throwable);
}
