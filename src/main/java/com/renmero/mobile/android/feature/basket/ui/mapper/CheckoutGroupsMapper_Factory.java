/*
 * Builds a CheckoutGroupsMapper from five parts: the money formatter, the product UI mapper, two
 * mappers from this package that have factories of their own, and Resources. get() takes each part
 * from its provider and forwards them through newInstance to the constructor.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckoutGroupsMapper_Factory implements Factory<CheckoutGroupsMapper> {
    /**
     * All five providers are dereferenced in every get(), so none may be null when it runs.
     */
    public Provider<MoneyPresentationFormatter> moneyPresentationFormatterProvider;
    public Provider<ProductToOrderItemUiModelMapper> productToOrderItemUiModelMapperProvider;
    public Provider<ProductUiMapper> productUiMapperProvider;
    public Provider<Resources> resourcesProvider;
    public Provider<SlotPresentationMapper> slotPresentationMapperProvider;

    @Override // javax.inject.Provider
    public CheckoutGroupsMapper get() {
        // Evaluation runs money formatter, product UI mapper, order item mapper, slot mapper, then
        // resources; if a provider throws, the later ones are never called.
        return newInstance(this.moneyPresentationFormatterProvider.get(), this.productUiMapperProvider.get(), this.productToOrderItemUiModelMapperProvider.get(), this.slotPresentationMapperProvider.get(), this.resourcesProvider.get());
    }

    /**
     * Builds a new mapper on each call; whether the inner mappers are shared depends on what the
     * providers return.
     */
    public static CheckoutGroupsMapper newInstance(MoneyPresentationFormatter moneyPresentationFormatter, ProductUiMapper productUiMapper, ProductToOrderItemUiModelMapper productToOrderItemUiModelMapper, SlotPresentationMapper slotPresentationMapper, Resources resources) {
        return new CheckoutGroupsMapper(moneyPresentationFormatter, productUiMapper, productToOrderItemUiModelMapper, slotPresentationMapper, resources);
    }
}
