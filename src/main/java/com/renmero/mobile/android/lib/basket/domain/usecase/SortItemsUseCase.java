/*
 * Takes a raw list and returns it sorted, still as a raw list.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import java.util.List;

public interface SortItemsUseCase {

    List sortItems(List list);
}
