/*
 * Extracts legal information from a product's icon list by taking the first icon whose type is
 * LEGAL.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductIcon;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;

import java.util.Iterator;
import java.util.List;

public final class LegalInfoMapper {
    @Inject
    public LegalInfoMapper() {
    }

    /**
     * Scans the icons in list order and stops at the first LEGAL icon, so any later LEGAL icons
     * are ignored. It returns null for an empty list or when no icon matches. When a match exists,
     * the LegalInfo is built from its code and description, with false as the third argument.
     */
    public final LegalInfo mapLegalInfo(List<ProductIcon> icons) {
        ProductIcon icon = null;
        Iterator it = icons.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ProductIcon) next).getType() == ProductIcon.IconType.LEGAL) {
                icon = (ProductIcon) next;
                break;
            }
        }
        ProductIcon productIcon = icon;
        if (productIcon != null) {
            return new LegalInfo(productIcon.getCode(), productIcon.getDescription(), false);
        }
        return null;
    }
}
