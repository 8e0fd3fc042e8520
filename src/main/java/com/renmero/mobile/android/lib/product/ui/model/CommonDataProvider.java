/*
 * Contract for a type that supplies a ProductItem through a single getter.
 */
package com.renmero.mobile.android.lib.product.ui.model;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

public interface CommonDataProvider {
    ProductItem getCommonData();
}
