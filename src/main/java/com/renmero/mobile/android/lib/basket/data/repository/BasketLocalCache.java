/*
 * Local basket store contract: clear wipes it, and saveBasket writes a basket given as a map.
 */
package com.renmero.mobile.android.lib.basket.data.repository;

import java.util.Map;

public interface BasketLocalCache {
    void clear();

    void saveBasket(Map basket);
}
