/*
 * Contract that builds a small order charge summary from two lists and a string.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;

import java.util.List;

public interface BasketSummaryFactory {
    SmallOrderCharge createSummary(List list, String str, List list2);
}
