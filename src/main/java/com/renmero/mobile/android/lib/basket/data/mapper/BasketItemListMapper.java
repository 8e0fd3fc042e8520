/*
 * Contract that maps one list of basket items to another.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import java.util.List;

public interface BasketItemListMapper {
    List mapItems(List list);
}
