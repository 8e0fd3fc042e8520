/*
 * Turns a product's icon list into certification items. Only icons whose type is CERTIFICATION are
 * kept, in their original order, and each becomes a CertificationItem built from its description
 * and code.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel;

import com.renmero.mobile.android.core.common.domain.model.ProductIcon;
import com.renmero.mobile.android.feature.product.details.ui.data.CertificationItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CertificationItemMapper {
    @javax.inject.Inject
    public CertificationItemMapper() {
    }

    public final List<CertificationItem> mapCertifications(List<ProductIcon> icons) {
        Iterable iterable = (Iterable) icons;
        ArrayList<ProductIcon> certificationIcons = new ArrayList<>();
        for (Object icon : iterable) {
            if (((ProductIcon) icon).getType() == ProductIcon.IconType.CERTIFICATION) {
                certificationIcons.add((ProductIcon) icon);
            }
        }
        // The capacity comes from the filtered list. An empty input, or one with no certification
        // icons, returns an empty list.
        ArrayList certificationItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(certificationIcons, 10));
        for (ProductIcon productIcon : certificationIcons) {
            certificationItems.add(new CertificationItem(productIcon.getDescription(), productIcon.getCode()));
        }
        return certificationItems;
    }
}
