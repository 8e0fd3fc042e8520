/*
 * Contract for saving a basket change to local storage.
 */
package com.renmero.mobile.android.lib.basket.data;

import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

public interface BasketLocalDataSource {
    void saveBasket(BasketChange basketChange);
}
