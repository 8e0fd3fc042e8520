/*
 * Builds a BasketCheckoutEpoxyController from five providers. get() pulls one value from each
 * provider and passes them to newInstance, which calls the constructor. Callers that already hold
 * the five values can call newInstance directly and skip the providers.
 */
package com.renmero.mobile.android.feature.basket.ui;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BasketCheckoutEpoxyController_Factory implements Factory<BasketCheckoutEpoxyController> {
    /**
     * The five provider fields are public and set from outside; each must hold a non-null Provider
     * before get() runs, because get() calls get() on all of them.
     */
    public Provider<BasketItemMapper> basketItemMapperProvider;
    public Provider<ProductCardFactory> productCardFactoryProvider;
    public Provider<ProductItemEventMapper> productItemEventMapperProvider;
    public Provider<ProductItemPresentationMapper> productItemPresentationMapperProvider;
    public Provider<ResourceMapper> resourceMapperProvider;

    @Override // javax.inject.Provider
    public BasketCheckoutEpoxyController get() {
        // Values are pulled in constructor order (resource mapper, basket item mapper,
        // presentation mapper, event mapper, card factory), not field order, and Java evaluates
        // arguments left to right, so resourceMapperProvider is queried first.
        return newInstance(this.resourceMapperProvider.get(), this.basketItemMapperProvider.get(), this.productItemPresentationMapperProvider.get(), this.productItemEventMapperProvider.get(), this.productCardFactoryProvider.get());
    }

    /**
     * Runs the constructor once per call, so each call returns a new controller.
     */
    public static BasketCheckoutEpoxyController newInstance(ResourceMapper resourceMapper, BasketItemMapper basketItemMapper, ProductItemPresentationMapper productItemPresentationMapper, ProductItemEventMapper productItemEventMapper, ProductCardFactory productCardFactory) {
        return new BasketCheckoutEpoxyController(resourceMapper, basketItemMapper, productItemPresentationMapper, productItemEventMapper, productCardFactory);
    }
}
