/*
 * Builds HomeController instances for Dagger from sixteen collaborators: presentation mappers for
 * slots, banners, ads and communications blocks, product card and UI helpers, grid and spacing
 * utilities, a feature-flag use case, a loyalty formatter and an Android Context. Each provider
 * field is assigned from outside before use; get() then calls every provider once, in declaration
 * order, and passes the results to newInstance(), which calls the HomeController constructor with
 * them unchanged. Because newInstance() uses new, each get() yields a separate controller; whether
 * collaborators are shared between controllers depends on what each provider returns.
 */
package com.renmero.mobile.android.feature.home.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.core.util.epoxy.shopinshop.ComponentPresentationMapper;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsAdBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsWithBannersMapper;
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;
import com.renmero.mobile.android.lib.slot.mapper.BookedSlotPresentationMapper;
import com.renmero.mobile.android.lib.slot.mapper.NextAvailableSlotPresentationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeController_Factory implements Factory<HomeController> {
  // Every provider field below must be non-null when get() runs; get() dereferences all sixteen
  // without checks, so one unset field throws NullPointerException before any controller is built.
  public Provider<HomePresentationMapper> homePresentationMapperProvider;

  public Provider<BookedSlotPresentationMapper> bookedSlotPresentationMapperProvider;

  public Provider<ResourceMapper> resourceMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<CommunicationsBlockPresentationMapper> communicationsBlockPresentationMapperProvider;

  public Provider<BannerImagePresentationMapper> bannerImagePresentationMapperProvider;

  public Provider<ProductsWithBannersMapper> productsWithBannersMapperProvider;

  public Provider<NextAvailableSlotPresentationMapper> nextAvailableSlotPresentationMapperProvider;

  public Provider<LoyaltyAmountFormatter> loyaltyAmountFormatterProvider;

  public Provider<ComponentPresentationMapper> componentPresentationMapperProvider;

  public Provider<RecyclerViewSpacingsHolder> recyclerViewSpacingsHolderProvider;

  // The only platform type among the dependencies; the controller receives exactly the Context
  // this provider returns.
  public Provider<Context> contextProvider;

  public Provider<GridCalculator> gridCalculatorProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<ProductsAdBannerMapper> productsAdBannerMapperProvider;

  public Provider<ProductUiMapper> productUiMapperProvider;

  @Override
  public HomeController get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // and any provider that builds objects does so in that sequence. The order must match
    // newInstance's parameter list, which in turn mirrors the constructor's.
    return newInstance(homePresentationMapperProvider.get(), bookedSlotPresentationMapperProvider.get(), resourceMapperProvider.get(), isFeatureEnabledUseCaseProvider.get(), communicationsBlockPresentationMapperProvider.get(), bannerImagePresentationMapperProvider.get(), productsWithBannersMapperProvider.get(), nextAvailableSlotPresentationMapperProvider.get(), loyaltyAmountFormatterProvider.get(), componentPresentationMapperProvider.get(), recyclerViewSpacingsHolderProvider.get(), contextProvider.get(), gridCalculatorProvider.get(), productCardFactoryProvider.get(), productsAdBannerMapperProvider.get(), productUiMapperProvider.get());
  }

  // Public so callers holding instances can build a controller without providers; it adds nothing
  // beyond the constructor call.
  public static HomeController newInstance(HomePresentationMapper homePresentationMapper,
      BookedSlotPresentationMapper bookedSlotPresentationMapper, ResourceMapper resourceMapper,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      CommunicationsBlockPresentationMapper communicationsBlockPresentationMapper,
      BannerImagePresentationMapper bannerImagePresentationMapper,
      ProductsWithBannersMapper productsWithBannersMapper,
      NextAvailableSlotPresentationMapper nextAvailableSlotPresentationMapper,
      LoyaltyAmountFormatter loyaltyAmountFormatter,
      ComponentPresentationMapper componentPresentationMapper,
      RecyclerViewSpacingsHolder recyclerViewSpacingsHolder, Context context,
      GridCalculator gridCalculator, ProductCardFactory productCardFactory,
      ProductsAdBannerMapper productsAdBannerMapper, ProductUiMapper productUiMapper) {
    return new HomeController(homePresentationMapper, bookedSlotPresentationMapper, resourceMapper, isFeatureEnabledUseCase, communicationsBlockPresentationMapper, bannerImagePresentationMapper, productsWithBannersMapper, nextAvailableSlotPresentationMapper, loyaltyAmountFormatter, componentPresentationMapper, recyclerViewSpacingsHolder, context, gridCalculator, productCardFactory, productsAdBannerMapper, productUiMapper);
  }
}
