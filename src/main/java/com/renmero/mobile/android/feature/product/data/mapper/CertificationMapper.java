/*
 * Converts network icon DTOs into product icons, keeping only certification and legal icons;
 * mapAll applies mapCertification to each element and drops the nulls it returns.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.Icon;
import com.renmero.mobile.android.core.common.domain.model.ProductIcon;
import com.renmero.mobile.android.lib.product.data.mapper.ProductListMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class CertificationMapper implements ProductListMapper {
    @Inject
    public CertificationMapper() {
    }

    @Override
    public List mapAll(List list) {
        ArrayList arrayList;
        Iterable<Icon> iterable = list;
        if (iterable != null) {
            arrayList = new ArrayList();
            for (Icon icon : iterable) {
                ProductIcon productIcon = mapCertification(icon);
                if (productIcon != null) {
                    arrayList.add(productIcon);
                }
            }
        } else {
            arrayList = null;
        }
        if (arrayList == null) {
            return CollectionsKt.emptyList();
        }
        return arrayList;
    }

    /**
     * icon must be non-null. Any type other than the two matched returns null, and the url and
     * label are copied unchanged.
     */
    public final ProductIcon mapCertification(Icon icon) {
        ProductIcon.IconType iconType;
        Icon.Type type = Icon.Type.Companion.fromValue(icon.getType());
        switch (type) {
            case CERTIFICATION:
                iconType = ProductIcon.IconType.CERTIFICATION;
                break;
            case LEGAL:
                iconType = ProductIcon.IconType.LEGAL;
                break;
            default:
                return null;
        }
        return new ProductIcon(icon.getUrl(), icon.getLabel(), iconType);
    }
}
