/*
 * Chooses a DeliveryOption from a delivery method and a proposition type; the class holds no state
 * and has an injectable no-argument constructor.
 */
package com.renmero.mobile.android.lib.address.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.address.domain.model.PropositionType;

public final class DeliveryTypeResolver {
    @Inject
    public DeliveryTypeResolver() {
    }


    public final DeliveryOption resolve(DeliveryMethod deliveryMethod, PropositionType propositionType) {
        if (deliveryMethod == null) {
            return DeliveryOption.NONE;
        }
        switch (deliveryMethod) {
            case HOME_DELIVERY:
                // Home delivery: SCHEDULED gives DELIVERY, FAST gives FAST_DELIVERY, and any other
                // or null proposition type gives NONE.
                if (propositionType == PropositionType.SCHEDULED) {
                    return DeliveryOption.DELIVERY;
                }
                return propositionType == PropositionType.FAST ? DeliveryOption.FAST_DELIVERY : DeliveryOption.NONE;
            case CUSTOMER_COLLECTION:
                // Collection ignores the proposition type.
                return DeliveryOption.COLLECTION;
            default:
                return DeliveryOption.NONE;
        }
    }

}
