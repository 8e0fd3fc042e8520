/*
 * Declares a single conversion that combines a zoned date-time and a fulfillment into the
 * edit-order options card data.
 */
package com.renmero.mobile.android.lib.basket.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardData;

import java.time.ZonedDateTime;

public interface BasketUiMapper {
    EditOrderOptionsCardData map(ZonedDateTime zonedDateTime, Fulfillment fulfillment);
}
