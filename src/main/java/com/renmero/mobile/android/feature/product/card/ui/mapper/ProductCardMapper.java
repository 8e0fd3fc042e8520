/*
 * Contract for turning a product and its optional quantity settings into the image model of a
 * product card.
 */
package com.renmero.mobile.android.feature.product.card.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.product.domain.model.ProductQuantity;
import com.renmero.mobile.android.lib.product.ui.model.ProductImageUIModel;

public interface ProductCardMapper {

    ProductImageUIModel map(ProductItem product, ProductQuantity productQuantity);
}
