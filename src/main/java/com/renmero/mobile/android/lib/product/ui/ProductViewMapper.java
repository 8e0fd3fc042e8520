/*
 * Contract for turning a ProductItem into UI models: a full ProductUIModel, an
 * AddToBasketNotificationModel badge, a ProductImageUIModel from mapPrice and a title string.
 * map$default fills in omitted map arguments before delegating to map.
 */
package com.renmero.mobile.android.lib.product.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductImageUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

public interface ProductViewMapper {

    // Fills in the default arguments whose bits are set in mask; a non-null marker is an unsupported super call.
    static ProductUIModel map$default(ProductViewMapper productViewMapper, ProductItem productItem, boolean firstFlag, boolean secondFlag, Boolean optionalFlag, boolean thirdFlag, boolean fourthFlag, String text, int mask, Object marker) {
        if (marker == null) {
            // Defaults by bit: 2 firstFlag false, 4 secondFlag true, 8 optionalFlag null, 16
            // thirdFlag false, 32 fourthFlag true, 64 text null, and productItem is always passed.
            // For example, mask 36 turns both true-defaulting flags on and keeps the rest.
            return productViewMapper.map(productItem, (mask & 2) != 0 ? false : firstFlag, (mask & 4) != 0 ? true : secondFlag, (mask & 8) != 0 ? null : optionalFlag, (mask & 16) != 0 ? false : thirdFlag, (mask & 32) != 0 ? true : fourthFlag, (mask & 64) != 0 ? null : text);
        }
        // A non-null marker throws, so map is never reached.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }

    AddToBasketNotificationModel mapBadge(ProductItem productItem);

    ProductUIModel map(ProductItem productItem, boolean firstFlag, boolean secondFlag, Boolean optionalFlag, boolean thirdFlag, boolean fourthFlag, String text);

    ProductImageUIModel mapPrice(ProductItem productItem);

    String mapTitle(ProductItem productItem);
}
