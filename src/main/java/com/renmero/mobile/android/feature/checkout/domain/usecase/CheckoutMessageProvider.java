/*
 * Reads the checkout default message from Android resources and offers it only as a fallback when
 * no buffer reservation message is given.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;

public final class CheckoutMessageProvider {

    @NotNull
    public final Resources resources;
    public static final int MESSAGE_FLAGS = 8;

    @Inject
    public CheckoutMessageProvider(@NotNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    public final String getMessage(@Nullable CheckoutSummaryData.BufferReservationMessage bufferReservationMessage) {
        String string = this.resources.getString(ResourceIds.checkout_default_message);
        // The resource is read on every call; a non-null reservation message and an empty string
        // both give null, so the text comes back only when its length is above zero and the
        // argument is null.
        return (string.length() <= 0 || bufferReservationMessage != null) ? null : string;
    }
}
