/*
 * Sets items on a basket by UUID, with a flag saying whether to replace.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import java.util.List;
import java.util.UUID;

public interface SetItemsUseCase {
    void setItems(UUID basketId, List items, boolean replace);
}
