/*
 * Builds a BasketItemMapper from a Context and a Resources, each pulled from its provider on every
 * get() call.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BasketItemMapper_Factory implements Factory<BasketItemMapper> {
    /**
     * Both providers must be set before get() runs; the context is drawn first, then the
     * resources.
     */
    public Provider<Context> contextProvider;
    public Provider<Resources> resourcesProvider;

    @Override // javax.inject.Provider
    public BasketItemMapper get() {
        // Each call makes a new mapper from fresh lookups on both providers.
        return newInstance(this.contextProvider.get(), this.resourcesProvider.get());
    }

    public static BasketItemMapper newInstance(Context context, Resources resources) {
        return new BasketItemMapper(context, resources);
    }
}
