/*
 * Contract that converts one raw List into another in one call.
 */
package com.renmero.mobile.android.lib.product.data.mapper;

import java.util.List;

public interface ProductListMapper {
    List mapAll(List list);
}
