/*
 * Turns a previous and a current TaxationMoney into a BasketNotification that describes their
 * comparison.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.lib.basket.domain.model.BasketNotification;

public interface BasketComparator {
    BasketNotification compare(TaxationMoney previous, TaxationMoney current);
}
