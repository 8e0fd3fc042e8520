/*
 * Tells Hilt which concrete class to hand out for each product-layer type across the whole app.
 * Every method but one is an abstract @Binds, so an injection site asking for the return type
 * receives the parameter's class, built through that class's own injection. The one @Provides
 * method returns a fixed object instead. One binding adds to a set rather than claiming its type
 * alone, so other modules can contribute to the same set. Nothing here runs at call time: Dagger
 * reads these declarations when it generates the component.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.card.ui.mapper.ProductCardMapper;
import com.renmero.mobile.android.feature.product.card.ui.mapper.ProductCardMapperImpl;
import com.renmero.mobile.android.feature.product.data.mapper.CertificationMapper;
import com.renmero.mobile.android.feature.product.data.mapper.LocalizedTextMapper;
import com.renmero.mobile.android.feature.product.data.mapper.PriceTemplateFormatter;
import com.renmero.mobile.android.feature.product.data.mapper.ProductCommonMapper;
import com.renmero.mobile.android.feature.product.data.mapper.ProductMapper;
import com.renmero.mobile.android.feature.product.data.mapper.ProductOrderChangeMapper;
import com.renmero.mobile.android.feature.product.data.mapper.ProductTagMapper;
import com.renmero.mobile.android.feature.product.data.mapper.ShelfLifeMapper;
import com.renmero.mobile.android.feature.product.details.ui.mapper.ProductLabelMapper;
import com.renmero.mobile.android.feature.product.domain.usecase.ActivityRefreshUseCase;
import com.renmero.mobile.android.feature.product.domain.usecase.AgeCheckFlowUseCase;
import com.renmero.mobile.android.feature.product.domain.usecase.ProductFlowUseCase;
import com.renmero.mobile.android.feature.product.domain.usecase.ProductProviderUseCase;
import com.renmero.mobile.android.feature.product.domain.usecase.ResetAgeCheckUseCase;
import com.renmero.mobile.android.feature.product.recommend.RecommendProductsViewModel;
import com.renmero.mobile.android.lib.product.data.mapper.ListMapper;
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper;
import com.renmero.mobile.android.lib.product.data.mapper.PriceFormatter;
import com.renmero.mobile.android.lib.product.data.mapper.PriceMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductDetailsMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductListMapper;
import com.renmero.mobile.android.lib.product.data.mapper.SlotMapper;
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase;
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase;
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase;
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsHost;
import com.renmero.mobile.android.lib.product.ui.EmptyProductCallbacks;
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductUiMapper;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ProductBindingsModule {
    /**
     * Package-private binding methods work the same as the public ones below, since Dagger only
     * reads the signatures.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsRemoteDataSource bindInstalmentsRemoteDataSource(com.renmero.mobile.android.feature.instalmentsbop.data.InstalmentsBopRepositoryImpl impl);

    @Binds
    abstract com.renmero.mobile.android.lib.instalmentsbop.navigation.InstalmentsNavigator bindInstalmentsNavigator(com.renmero.mobile.android.feature.instalmentsbop.navigation.ProductDetailsPaymentInstalmentsNavigator impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.product.grid.mapper.GridItemMapper bindGridItemMapper(com.renmero.mobile.android.feature.product.grid.mappers.ProductGridItemMapper impl);

    @Binds
    public abstract ActivityUseCase bindActivityUseCase(ActivityRefreshUseCase impl);

    @Binds
    public abstract LaunchUseCase bindLaunchUseCase(ProductProviderUseCase impl);

    @Binds
    public abstract FlowSupplier bindFlowSupplier(ProductFlowUseCase impl);

    @Binds
    public abstract ProductCardMapper bindProductCardMapper(ProductCardMapperImpl impl);

    @Binds
    public abstract ActionUseCase bindActionUseCase(ResetAgeCheckUseCase impl);

    @Binds
    public abstract ProductUiMapper bindProductUiMapper(ProductLabelMapper impl);

    /**
     * Two types share the simple name ProductItemMapper. Here the lib one is the requested type,
     * served by ProductMapper, while the next binding uses the feature one as the implementation
     * of ListMapper.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper bindProductItemMapper(ProductMapper impl);

    @Binds
    public abstract ListMapper bindListMapper(com.renmero.mobile.android.feature.product.data.mapper.ProductItemMapper impl);

    @Binds
    public abstract PriceMapper bindPriceMapper(ShelfLifeMapper impl);

    @Binds
    public abstract ProductDetailsMapper bindProductDetailsMapper(ProductTagMapper impl);

    @Binds
    public abstract ProductDtoMapper bindProductDtoMapper(ProductCommonMapper impl);

    @Binds
    public abstract ProductListMapper bindProductListMapper(CertificationMapper impl);

    @Binds
    public abstract SlotMapper bindSlotMapper(LocalizedTextMapper impl);

    @Binds
    public abstract FlowUseCase bindFlowUseCase(AgeCheckFlowUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.product.data.agecheck.AgeVerificationRepository bindAgeVerificationRepository(com.renmero.mobile.android.feature.product.data.agecheck.AgeVerificationDataStoreRepository impl);

    @Binds
    public abstract OrderChangesMapper bindOrderChangesMapper(ProductOrderChangeMapper impl);

    @Binds
    public abstract PriceFormatter bindPriceFormatter(PriceTemplateFormatter impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.product.details.ProductDetailsLauncher bindProductDetailsLauncher(com.renmero.mobile.android.feature.product.details.ProductDetailsBottomSheetNavigator impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.product.domain.usecase.SuspendUseCase bindSuspendUseCase(com.renmero.mobile.android.feature.product.domain.usecase.AcceptAgeCheckUseCase impl);

    @Binds
    @IntoSet
    public abstract com.renmero.mobile.android.lib.product.domain.ProductEventSource bindAgeVerifiedEventSource(com.renmero.mobile.android.feature.product.domain.ProductEventSource impl);

    @Binds
    public abstract RecommendProductsHost bindRecommendProductsHost(RecommendProductsViewModel impl);

    /** The card's impression reporter of this version (ProductImpressionTracker) stays out: the cards report none. */
    @Provides
    public static ProductCallbacks provideProductCallbacks() {
        // EmptyProductCallbacks.INSTANCE is one static object, so every consumer of
        // ProductCallbacks shares it. With no scope annotation this method runs per injection, but
        // it keeps returning that same object.
        return EmptyProductCallbacks.INSTANCE;
    }

    /**
     * FlowProvider, FlowSupplier and FlowUseCase are three separate lib types, each bound to a
     * different feature use case. Which of them a class injects therefore decides the behaviour it
     * gets.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.product.domain.usecase.FlowProvider bindFlowProvider(com.renmero.mobile.android.feature.product.domain.usecase.ProductStateUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.product.domain.usecase.RetryUseCase bindRetryUseCase(com.renmero.mobile.android.feature.product.domain.usecase.ClearProductUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.product.domain.usecase.ProductUseCase bindProductUseCase(com.renmero.mobile.android.feature.product.domain.usecase.UpdateProductUseCase impl);

    /**
     * Return type and implementation share the name ProductListUseCase but sit in the lib and
     * feature packages. Spelling out both full names is what lets them appear in one signature.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase bindProductListUseCase(com.renmero.mobile.android.feature.product.domain.usecase.ProductListUseCase impl);
}
