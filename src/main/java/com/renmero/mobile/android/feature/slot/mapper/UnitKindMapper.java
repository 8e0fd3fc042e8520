/*
 * Classifies a service type for branching: ServiceType.Standard gives 0, ServiceType.OnDemand
 * gives 1.
 */
package com.renmero.mobile.android.feature.slot.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ServiceType;

public abstract class UnitKindMapper {
    // Branch index of the value's subtype: -1 for null, -2 when nothing matches.
    public static final int mapKind(Object value, int kind) {
        IndexChecks.checkIndex(kind, 3);
        if (value == null) {
            return -1;
        }
        // With kind 0, a non-standard value falls through, so OnDemand still gives 1. Kind 1 tests
        // only OnDemand, and any other kind gives -2.
        if (kind != 0) {
            if (kind != 1) {
                return -2;
            }
        } else if (value instanceof ServiceType.Standard) {
            return 0;
        }
        if (value instanceof ServiceType.OnDemand) {
            return 1;
        }
        return -2;
    }
}
