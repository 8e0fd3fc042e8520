package com.renmero.mobile.android.lib.basket.domain.usecase;

import java.util.List;

public interface FilterItemsUseCase {

    /**
     * Takes and returns raw lists, so element types are not checked at compile time.
     */
    List filterItems(List list);
}
