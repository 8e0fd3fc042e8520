/*
 * Builds a ProductToOrderItemUiModelMapper from an ImageUrlProvider and Resources, taken from the
 * injected providers or passed straight to newInstance.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.network.ImageUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductToOrderItemUiModelMapper_Factory implements Factory<ProductToOrderItemUiModelMapper> {
    /**
     * Whatever its name suggests, this field holds a Provider of ImageUrlProvider, not the
     * ImageUrlProvider itself; get() unwraps it by calling get().
     */
    public Provider<ImageUrlProvider> imageUrlProvider;
    public Provider<Resources> resourcesProvider;

    @Override // javax.inject.Provider
    public ProductToOrderItemUiModelMapper get() {
        // The image URL source is fetched before the resources, matching the constructor's
        // parameter order.
        return newInstance(this.imageUrlProvider.get(), this.resourcesProvider.get());
    }

    public static ProductToOrderItemUiModelMapper newInstance(ImageUrlProvider imageUrlProvider, Resources resources) {
        return new ProductToOrderItemUiModelMapper(imageUrlProvider, resources);
    }
}
