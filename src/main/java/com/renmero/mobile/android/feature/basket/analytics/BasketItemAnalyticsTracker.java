/*
 * Records basket quantity changes as add-to-basket or remove-from-basket analytics events.
 * trackPageView picks the direction from the sign of quantityDiff: a positive value adds, a
 * negative value removes, and zero records nothing. The GA4_ADD_TO_BASKET feature flag picks the
 * format. With the flag off, older single events are built from individual product fields. With it
 * on, the product is mapped through ProductAnalyticsMapper and newer events are sent. Each call
 * fetches the EventIdProvider from a Provider rather than holding one.
 */
package com.renmero.mobile.android.feature.basket.analytics;

import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventFactory;
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventOld;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.analytics.event.BasketScreenOpenedEvent;
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEvent;
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEventOld;
import com.renmero.mobile.android.lib.basket.analytics.BasketPageAnalytics;
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public final class BasketItemAnalyticsTracker implements BasketPageAnalytics {
  /**
   * get() is called once per tracking call, so each call uses whatever client the provider returns
   * at that moment.
   */
  public final Provider<EventIdProvider> analyticsClientProvider;
  public final ConsentPreferences userConsent;
  public final IsFeatureEnabledUseCase featureFlags;
  public final ProductAnalyticsMapper productAnalytics;

  @Inject
  public BasketItemAnalyticsTracker(final Provider<EventIdProvider> analyticsClientProvider, final ConsentPreferences userConsent, final IsFeatureEnabledUseCase featureFlags, final ProductAnalyticsMapper productAnalytics) {
    super();
    this.analyticsClientProvider = analyticsClientProvider;
    this.userConsent = userConsent;
    this.featureFlags = featureFlags;
    this.productAnalytics = productAnalytics;
  }

  @Override
  public void reset() {
    // Each call sends one BasketScreenOpenedEvent.
    final EventIdProvider analytics = this.analyticsClientProvider.get();
    analytics.createEventId(new BasketScreenOpenedEvent());
  }

  @Override
  public void trackPageView(final PageId pageId, final ProductItem productItem, final int quantityDiff, final String backendLabel, final AnalyticsProductListData productListData, final AddToCartType type, String chaltAlgorithmLabel, final boolean isTrained) {
    // quantity is the size of the change, used only by the older events. For example, quantityDiff
    // -2 gives quantity 2, while the newer paths pass the signed quantityDiff.
    long quantity = (long)Math.abs(quantityDiff);
    final EventIdProvider analytics = this.analyticsClientProvider.get();
    if (quantityDiff > 0) {
      // Here the flag being disabled selects the older path. The removal branch below tests the
      // same flag the other way round, so adds and removes switch format together.
      if (!this.featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
        String productId = productItem.getRetailerProductId();
        String productName = productItem.getDescription();
        Money price = productItem.getPrice().getFinalCost();
        String productSize = productItem.getProductSize();
        String productBrand = productItem.getBrand();
        AnalyticsProductList productList = productListData.getAnalyticsProductList();
        // The list label is null when the product was not added from a product list.
        String listLabel = productList != null ? productList.getName() : null;
        String customerId = this.userConsent.getBannerId();
        analytics.createEventId(new AddToBasketEventOld(pageId, backendLabel, productId, productName, quantity, price, productSize, productBrand, listLabel, customerId, productListData.getProductIndex(), isTrained, type));
      } else {
        int productIndex = productListData.getProductIndex();
        AnalyticsProductList productList = productListData.getAnalyticsProductList();
        // Maps the product with its index, list name, signed quantityDiff and grid campaign id,
        // and fixed values for the remaining arguments.
        List updatedProducts = CollectionsKt.listOf(ProductAnalyticsMapper.fromProductItemDefaults(this.productAnalytics,
            productItem,
            productIndex,
            null,
            productList != null ? productList.getName() : null,
            false,
            quantityDiff,
            null,
            null,
            null,
            null,
            productListData.getGridCampaignId(),
            980, null));
        String customerId = this.userConsent.getBannerId();

        // The factory returns a list, and each event in it is sent separately in order.
        for (AnalyticsEvent event : (List<AnalyticsEvent>) AddToBasketEventFactory.INSTANCE.createEvents(
            chaltAlgorithmLabel,
            type,
            updatedProducts,
            productItem.getCurrency(),
            pageId,
            customerId,
            isTrained
        )) {
          analytics.createEventId(event);
        }
      }
    } else if (quantityDiff < 0) {
      // The newer removal path builds one RemoveFromBasketEvent and does not use pageId or
      // backendLabel. String.valueOf turns a null chaltAlgorithmLabel into the text "null".
      if (this.featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
        AnalyticsProductList productList = productListData.getAnalyticsProductList();
        analytics.createEventId(new RemoveFromBasketEvent(
            String.valueOf(chaltAlgorithmLabel),
            type,
            productItem.getCurrency(),
            CollectionsKt.listOf(
                ProductAnalyticsMapper.fromProductItemDefaults(
                    this.productAnalytics,
                    productItem,
                    productListData.getProductIndex(),
                    null,
                    productList != null
                        ? productList.getName()
                        : null,
                    false,
                    quantityDiff,
                    null,
                    null,
                    null,
                    null,
                    productListData.getGridCampaignId(),
                    980,
                    null)),
            null,
            false)
        );
      } else {
        String productId = productItem.getRetailerProductId();
        String productName = productItem.getDescription();
        Money price = productItem.getPrice().getFinalCost();
        String productSize = productItem.getProductSize();
        String productBrand = productItem.getBrand();

        // Unlike the older add event, the older removal event has no list label, customer id or
        // trained flag.
        analytics.createEventId(new RemoveFromBasketEventOld(
            pageId, backendLabel, productId, productName,
            quantity, price, productSize, productBrand,
            productListData.getProductIndex(), type));
      }
    }
  }
}
