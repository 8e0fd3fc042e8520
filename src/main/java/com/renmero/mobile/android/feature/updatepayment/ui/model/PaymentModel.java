/*
 * Holds an array of string values together with a UUID. The array reference is stored and returned
 * as is, so changes to it are seen by every holder.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.model;

import java.util.UUID;

public final class PaymentModel {
    public final String[] values;
    public final UUID uuid;

    public PaymentModel(String[] values, UUID uuid) {
        this.values = values;
        this.uuid = uuid;
    }

    public final String[] getValues() {
        return this.values;
    }

    public final UUID getUuid() {
        return this.uuid;
    }
}
