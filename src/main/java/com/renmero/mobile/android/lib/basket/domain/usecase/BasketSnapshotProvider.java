/*
 * Returns a Basket model from invoke, which takes no arguments.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.Basket;

public interface BasketSnapshotProvider {
    Basket invoke();
}
