/*
 * Compares the items at an old and a new list position and returns whether they are equal.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface AreSameItemsUseCase {
    boolean areEqual(int oldItemPosition, int newItemPosition);
}
