/*
 * Turns a delivery date into a date label by reading one string resource through the injected
 * Resources and wrapping it in a PrefixedCharSequence.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;

import java.time.LocalDate;

public final class DateLabelMapper2 {
    public final Resources resources;

    @javax.inject.Inject
    public DateLabelMapper2(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    public PrefixedCharSequence formatDateLabel(LocalDate deliveryDate) {
        // A null date throws a NullPointerException here, before any resource lookup.
        deliveryDate.getClass();
        String string = resources.getString(ResourceIds.dateLabel);
        string.getClass();
        return new PrefixedCharSequence(string, string);
    }
}
