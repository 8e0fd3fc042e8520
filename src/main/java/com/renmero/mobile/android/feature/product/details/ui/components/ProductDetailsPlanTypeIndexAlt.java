package com.renmero.mobile.android.feature.product.details.ui.components;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection;

/**
 * Индекс типа секции товара на экране данных о товаре (alt-версия).
 */
public abstract class ProductDetailsPlanTypeIndexAlt {

    /**
     * Та же логика, что {@link ProductDetailsPlanTypeIndex#getPlanTypeIndex(Object, int)}.
     * @param item Элемент секции.
     * @param index Позиция типа.
     * @return -1 для null; 0 для ProductSection.Detail при позиции 0;
     *         1 для ProductSection.Table при позиции 0 или 1; иначе -2.
     */
    public static int getDetailsTypeIndex(Object item, int index) {
        IndexChecks.checkIndex(index, 3);
        // null gives -1 for every index, since this check comes before any index test.
        if (item == null) {
            return -1;
        }
        // At index 0 anything that is not a Detail reaches the Table check, and any index other
        // than 0 or 1 gives -2. Example: a Table at index 0 gives 1.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (item instanceof ProductSection.Detail) {
            return 0;
        }
        if (item instanceof ProductSection.Table) {
            return 1;
        }
        return -2;
    }
}
