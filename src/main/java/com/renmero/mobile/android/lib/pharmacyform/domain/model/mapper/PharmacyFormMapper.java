/*
 * Converts a domain PharmacyProductItem into a data-layer PharmacyProduct by passing its getters
 * to the constructor. The mapper keeps no state, so one injected instance can serve every call.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper;

import com.renmero.mobile.android.lib.pharmacyform.data.PharmacyProduct;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.PharmacyProductItem;

public final class PharmacyFormMapper {
    @javax.inject.Inject
    public PharmacyFormMapper() {
    }

    /**
     * A null item throws NullPointerException at the first getter; otherwise each getter result
     * goes in by constructor position.
     */
    public final PharmacyProduct toData(PharmacyProductItem pharmacyProductItem) {
        return new PharmacyProduct(pharmacyProductItem.getRetailerProductId(), pharmacyProductItem.getOrderId(), pharmacyProductItem.getCustomerId(), pharmacyProductItem.getDescription(), pharmacyProductItem.getQuantity(), pharmacyProductItem.getRetailerProductId(), pharmacyProductItem.getShipmentDate());
    }
}
