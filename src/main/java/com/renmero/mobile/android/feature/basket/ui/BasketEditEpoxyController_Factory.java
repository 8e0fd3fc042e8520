/*
 * Builds a BasketEditEpoxyController, which needs nine dependencies, among them an Android
 * Context, two slot presentation mappers and the feature-flag use case. get() draws one value from
 * each of the nine providers and forwards them to newInstance, which does nothing but call the
 * constructor. Callers that hold the values can use newInstance directly.
 */
package com.renmero.mobile.android.feature.basket.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper;
import com.renmero.mobile.android.lib.slot.mapper.BookedSlotPresentationMapper;
import com.renmero.mobile.android.lib.slot.mapper.NextAvailableSlotPresentationMapper;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BasketEditEpoxyController_Factory implements Factory<BasketEditEpoxyController> {
    /**
     * The fields are in alphabetical order, which does not match the constructor. get() places
     * each value by position, and because all nine types differ, a value put in the wrong slot
     * fails to compile.
     */
    public Provider<BasketItemMapper> basketItemMapperProvider;
    public Provider<BookedSlotPresentationMapper> bookedSlotPresentationMapperProvider;
    /**
     * Supplies the Android Context that the controller receives directly at construction.
     */
    public Provider<Context> contextProvider;
    public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;
    public Provider<NextAvailableSlotPresentationMapper> nextAvailableSlotPresentationMapperProvider;
    public Provider<ProductCardFactory> productCardFactoryProvider;
    public Provider<ProductItemEventMapper> productItemEventMapperProvider;
    public Provider<ProductItemPresentationMapper> productItemPresentationMapperProvider;
    public Provider<ResourceMapper> resourceMapperProvider;

    @Override // javax.inject.Provider
    public BasketEditEpoxyController get() {
        // Provider calls run left to right in constructor order: resource mapper, booked slot
        // mapper, next slot mapper, feature-flag use case, context, basket item mapper, product
        // presentation mapper, event mapper, card factory. If a provider throws, the remaining
        // providers are not called and no controller is built.
        return newInstance(this.resourceMapperProvider.get(), this.bookedSlotPresentationMapperProvider.get(), this.nextAvailableSlotPresentationMapperProvider.get(), this.isFeatureEnabledUseCaseProvider.get(), this.contextProvider.get(), this.basketItemMapperProvider.get(), this.productItemPresentationMapperProvider.get(), this.productItemEventMapperProvider.get(), this.productCardFactoryProvider.get());
    }

    /**
     * Passes the nine values through unchanged and in the same order; each call returns a new
     * controller.
     */
    public static BasketEditEpoxyController newInstance(ResourceMapper resourceMapper, BookedSlotPresentationMapper bookedSlotPresentationMapper, NextAvailableSlotPresentationMapper nextAvailableSlotPresentationMapper, IsFeatureEnabledUseCase isFeatureEnabledUseCase, Context context, BasketItemMapper basketItemMapper, ProductItemPresentationMapper productItemPresentationMapper, ProductItemEventMapper productItemEventMapper, ProductCardFactory productCardFactory) {
        return new BasketEditEpoxyController(resourceMapper, bookedSlotPresentationMapper, nextAvailableSlotPresentationMapper, isFeatureEnabledUseCase, context, basketItemMapper, productItemPresentationMapper, productItemEventMapper, productCardFactory);
    }
}
