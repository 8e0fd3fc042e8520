/*
 * Declares a single mapping from a domain ReferencePrice to its UI model and leaves the mapping
 * rules to implementations.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice;
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel;

public interface ProductUiMapper {
    ReferencePriceUIModel map(ReferencePrice referencePrice);
}
