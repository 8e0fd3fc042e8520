/*
 * Builds a date label by formatting one string resource with another resource string as its only
 * argument, then wrapping the result in a PrefixedCharSequence.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;

import java.time.LocalDate;

public final class FormattedDateLabelMapper {
    public final Resources resources;

    @javax.inject.Inject
    public FormattedDateLabelMapper(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    public PrefixedCharSequence formatDateWithPlaceholder(LocalDate date) {
        date.getClass();
        Object[] args = new Object[1];
        String placeholder = resources.getString(ResourceIds.dateLabelPlaceholder);
        placeholder.getClass();
        args[0] = placeholder;
        // The placeholder text fills the first format slot of the outer string, and the finished
        // string is passed as both PrefixedCharSequence arguments.
        String fullString = resources.getString(ResourceIds.dateLabelWithPlaceholder, args);
        fullString.getClass();
        return new PrefixedCharSequence(fullString, fullString);
    }
}
