/*
 * A no-argument action with no result, run by calling invoke.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface BasketAction {
    void invoke();
}
