/*
 * Builds a SlotPresentationMapper from an Android Context and a DateAndTimePresentationFormatter;
 * get() pulls both from providers and newInstance calls the constructor.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper;

import android.content.Context;

import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SlotPresentationMapper_Factory implements Factory<SlotPresentationMapper> {
    /**
     * Both provider fields are public and filled from outside; get() needs both to be non-null.
     */
    public Provider<Context> contextProvider;
    public Provider<DateAndTimePresentationFormatter> dateAndTimePresentationFormatterProvider;

    @Override // javax.inject.Provider
    public SlotPresentationMapper get() {
        // The context is pulled first, then the formatter, matching the constructor.
        return newInstance(this.contextProvider.get(), this.dateAndTimePresentationFormatterProvider.get());
    }

    /**
     * Each call returns a new mapper holding the two references it was given.
     */
    public static SlotPresentationMapper newInstance(Context context, DateAndTimePresentationFormatter dateAndTimePresentationFormatter) {
        return new SlotPresentationMapper(context, dateAndTimePresentationFormatter);
    }
}
