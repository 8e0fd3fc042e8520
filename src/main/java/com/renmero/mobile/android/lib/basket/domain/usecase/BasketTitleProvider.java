/*
 * Supplies a title string on each call to invoke.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface BasketTitleProvider {
    String invoke();
}
