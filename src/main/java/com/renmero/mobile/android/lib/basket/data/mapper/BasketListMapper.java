/*
 * Contract that maps one list to another for basket data.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import java.util.List;

public interface BasketListMapper {
    List mapList(List list);
}
