package com.renmero.mobile.android.lib.basket.domain.usecase;

/**
 * Clears the locally cached basket.
 */
public interface BasketCacheCleaner {
    void invoke();
}
