package com.renmero.mobile.android.lib.basket.domain.usecase;

import java.util.List;

public interface FilterItemsUseCase {

    /**
     * Takes and returns lists of the caller's element type; implementers may take raw lists, so element types are
     * not checked at compile time.
     */
    <T> List<T> filterItems(List<T> list);

    /** The same as filterItems: Kotlin callers call the use case as a function. */
    default <T> List<T> invoke(List<T> list) {
        return filterItems(list);
    }
}
