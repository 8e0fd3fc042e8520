/*
 * Builds a BasketPresentationMapper from Resources and the tax and money formatters. get() reads
 * the three providers and passes their values to newInstance, the one place that calls the
 * constructor.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BasketPresentationMapper_Factory implements Factory<BasketPresentationMapper> {
    /**
     * All three provider fields are public and dereferenced on every get(), so each must be
     * non-null by then.
     */
    public Provider<MoneyPresentationFormatter> moneyPresentationFormatterProvider;
    public Provider<Resources> resourcesProvider;
    public Provider<TaxPresentationFormatter> taxPresentationFormatterProvider;

    @Override // javax.inject.Provider
    public BasketPresentationMapper get() {
        // The order differs from the fields: resources, then the tax formatter, then the money
        // formatter, as the constructor expects.
        return newInstance(this.resourcesProvider.get(), this.taxPresentationFormatterProvider.get(), this.moneyPresentationFormatterProvider.get());
    }

    /**
     * Nothing is cached here, so two calls give two separate mappers.
     */
    public static BasketPresentationMapper newInstance(Resources resources, TaxPresentationFormatter taxPresentationFormatter, MoneyPresentationFormatter moneyPresentationFormatter) {
        return new BasketPresentationMapper(resources, taxPresentationFormatter, moneyPresentationFormatter);
    }
}
