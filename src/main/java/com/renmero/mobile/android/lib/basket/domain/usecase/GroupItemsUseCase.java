/*
 * Takes a raw list and returns a grouped raw list.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import java.util.List;

public interface GroupItemsUseCase {

    List groupItems(List list);
}
