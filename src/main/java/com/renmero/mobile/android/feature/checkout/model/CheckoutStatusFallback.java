/*
 * Substitutes CheckoutResultType.TIMEOUT when the given result type is null, and returns any
 * non-null type as is.
 */
package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutResultType;
import javax.inject.Inject;

public final class CheckoutStatusFallback {

    @Inject
    public CheckoutStatusFallback() {
    }

    public final CheckoutResultType orTimeout(CheckoutResultType type) {
        if (type == null) {
            type = CheckoutResultType.TIMEOUT;
        }
        return type;
    }

    public static final int DEFAULT_VALUE = 0;
}
