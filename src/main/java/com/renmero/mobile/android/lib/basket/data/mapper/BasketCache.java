/*
 * Cache contract for basket ids, with save, lookup, emptiness and clear operations.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import java.util.Map;
import java.util.Set;

public interface BasketCache {
    void clear();

    Set getIds(String str);

    boolean isEmpty();

    boolean containsId(String str);

    void saveAll(Map map);

    void saveIds(Set set);
}
