package com.renmero.mobile.android.feature.checkout.ui.mapper;

import com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup;

/** Builds the display name associated with a {@link PaymentMethodGroup}. */
public abstract class PaymentNameMapper {
    /**
     * Display name, enriched with specific data when available.
     */
    public static final String toDisplayName(PaymentMethodGroup group) {
        // Same result as resolveName for every input.
        return resolveName(group);
    }

    /** Uses the loyalty group's applicable type when present, else the group type's enum name. */
    public static final String resolveName(PaymentMethodGroup group) {
        PaymentMethodGroup.Loyalty loyalty;
        if (group instanceof PaymentMethodGroup.Loyalty) {
            loyalty = (PaymentMethodGroup.Loyalty) group;
        } else {
            loyalty = null;
        }
        // A loyalty group with a null applicable type falls back to the enum name below.
        if (loyalty != null) {
            String specific = loyalty.getApplicableType();
            if (specific != null) {
                return specific;
            }
        }
        // A null group reaches this line and throws NullPointerException, because instanceof is
        // false for null.
        return group.getGroupType().name();
    }
}
