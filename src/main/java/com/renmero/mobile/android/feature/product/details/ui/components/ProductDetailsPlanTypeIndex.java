package com.renmero.mobile.android.feature.product.details.ui.components;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection;

/**
 * Индекс типа секции товара на экране данных о товаре.
 */
public abstract class ProductDetailsPlanTypeIndex {

    /**
     * Получает индекс типа для заданного элемента и позиции.
     * @param item Элемент секции.
     * @param index Позиция типа.
     * @return -1 для null; 0 для ProductSection.Detail при позиции 0;
     *         1 для ProductSection.Table при позиции 0 или 1; иначе -2.
     */
    public static int getPlanTypeIndex(Object item, int index) {
        IndexChecks.checkIndex(index, 3);
        // The null check comes before the index check, so null gives -1 for any index, even 2.
        if (item == null) {
            return -1;
        }
        // At index 0 anything that is not a Detail falls through to the Table check, so a Table
        // gives 1 at index 0 or 1. Example: a Detail at index 1 gives -2.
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
