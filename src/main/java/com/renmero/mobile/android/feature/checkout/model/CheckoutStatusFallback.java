package com.renmero.mobile.android.feature.checkout.model;

import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutResultType;

public final class CheckoutStatusFallback {

    /**
     * A missing result type is treated as a timeout; any other type is returned unchanged.
     */
    public final CheckoutResultType orTimeout(CheckoutResultType type) {
        if (type == null) {
            type = CheckoutResultType.TIMEOUT;
        }
        return type;
    }

    public static final int DEFAULT_VALUE = 0;
}
