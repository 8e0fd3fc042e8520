/*
 * Reports a cancelled order as a Firebase purchase event whose money values and item quantities
 * are negated. mapEvent builds the bundle on demand from the stored fields, reading the maximum
 * item name length from the FirebaseValueProvider. Nothing is cached, so each call rebuilds the
 * bundle and every item bundle.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events;

import android.os.Bundle;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public final class CancelledOrderPurchaseEvent extends AnalyticsEvent implements FirebaseEventMapper {
    public final Money carrierBagCharge;
    public final String orderId;
    public final List<? extends AnalyticsProductItem> items;
    public final Money loyaltyDiscount;
    public final Money total;

    public CancelledOrderPurchaseEvent(String orderId, Money total, Money carrierBagCharge, List<? extends AnalyticsProductItem> items, Money loyaltyDiscount) {
        this.orderId = orderId;
        this.total = total;
        this.carrierBagCharge = carrierBagCharge;
        this.items = items;
        this.loyaltyDiscount = loyaltyDiscount;
    }

    private final Bundle buildPurchaseBundle(FirebaseValueProvider firebaseValueProvider) {
        ArrayList<AnalyticsProductItem> negatedItems;
        Bundle bundle = new Bundle();
        // String.valueOf writes "null" for a null order id instead of leaving the key out.
        bundle.putString("transaction_id", String.valueOf(this.orderId));
        Money totalValue = this.total;
        // Currency and value are written only when there is a total; for example, a total of 12.50
        // GBP gives currency "GBP" and value -12.5.
        if (totalValue != null) {
            CurrencyUnit currencyUnit = totalValue.getCurrencyUnit();
            bundle.putString("currency", currencyUnit != null ? currencyUnit.getCode() : null);
            bundle.putDouble("value", -totalValue.getAmount().doubleValue());
        }
        bundle.putString("checkout_type", "cancelled-order");
        bundle.putString("delivery_pass", "");
        List<? extends AnalyticsProductItem> list = this.items;
        // Presized to the item count; the stored items are left as they are, and negated copies
        // are collected here.
        negatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // A cancelled order reports every item with a negated quantity
        for (AnalyticsProductItem analyticsProductItem : list) {
            // The copy keeps every field except quantity, so an item bought 3 times is reported
            // with quantity -3 while its price stays positive.
            negatedItems.add(analyticsProductItem.copy(analyticsProductItem.getBrand(), analyticsProductItem.getCampaignId(), analyticsProductItem.getCampaignName(), analyticsProductItem.isFavorite(), analyticsProductItem.isFeatured(), analyticsProductItem.getName(), analyticsProductItem.getPrice(), analyticsProductItem.getProductListName(), analyticsProductItem.getProductListId(), analyticsProductItem.getPromotions(), -analyticsProductItem.getQuantity(), analyticsProductItem.getRating(), analyticsProductItem.getRetailerProductId(), analyticsProductItem.getSellerId(), analyticsProductItem.getIndex(), analyticsProductItem.getVariant(), analyticsProductItem.getCanAddToCart(), analyticsProductItem.getCategoryPath(), analyticsProductItem.getCheckoutWalkInfo(), analyticsProductItem.getClusterName(), analyticsProductItem.getContentSource(), analyticsProductItem.getTrackId(), analyticsProductItem.getPlacementTrackId(), analyticsProductItem.getGroupName(), analyticsProductItem.getGroupType(), analyticsProductItem.getHfssDisplayRestrictionGroup(), analyticsProductItem.isInList(), analyticsProductItem.isRegular(), analyticsProductItem.getProductId(), analyticsProductItem.getUnavailableReason(), analyticsProductItem.isNew(), analyticsProductItem.getBadges(), analyticsProductItem.getGridId(), analyticsProductItem.getGridCampaignId(), analyticsProductItem.getSelected()));
        }
        // The provider's value caps the length of each item name in toItemBundle.
        bundle.putParcelableArrayList("items", mapItems(negatedItems, firebaseValueProvider.getValue()));
        Money bagCharge = this.carrierBagCharge;
        BigDecimal amount;
        BigDecimal negatedAmount;
        double carrierBagValue;
        // A missing charge is reported as 0.0 rather than left out; a 0.40 charge becomes -0.4.
        if (bagCharge != null && (amount = bagCharge.getAmount()) != null && (negatedAmount = amount.negate()) != null) {
            carrierBagValue = negatedAmount.doubleValue();
        } else {
            carrierBagValue = 0.0d;
        }
        bundle.putDouble("carrier_bag_charge", carrierBagValue);
        Money discount = this.loyaltyDiscount;
        if (discount != null) {
            // Unlike the other amounts this is sent as a plain decimal string, and only when a
            // discount exists; 1.50 becomes "-1.50".
            bundle.putString("loyalty_discount", discount.getAmount().negate().toPlainString());
        }
        return bundle;
    }

    private final ArrayList<Bundle> mapItems(List<AnalyticsProductItem> list, int i) {
        // Collects one bundle per item, in order, then copies them into an ArrayList because
        // putParcelableArrayList requires one.
        Collection<Bundle> bundles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AnalyticsProductItem analyticsProductItem : list) {
            bundles.add(toItemBundle(analyticsProductItem, i));
        }
        return new ArrayList<>(bundles);
    }

    @Override // com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper
    public FirebaseAnalyticsEvent mapEvent(FirebaseValueProvider firebaseValueProvider) {
        // The event name is "purchase"; only the negated values and the checkout_type
        // "cancelled-order" mark it as a cancellation.
        return new FirebaseAnalyticsEvent("purchase", buildPurchaseBundle(firebaseValueProvider), "v1");
    }

    public final Bundle toItemBundle(AnalyticsProductItem analyticsProductItem, int i) {
        String str = "";
        Bundle bundle = new Bundle();
        bundle.putString("item_id", analyticsProductItem.getRetailerProductId());
        // take keeps at most i characters, so i = 5 turns "Bananas" into "Banan"; a negative i
        // throws IllegalArgumentException.
        bundle.putString("item_name", StringsKt.take(analyticsProductItem.getName(), i));
        String brand = analyticsProductItem.getBrand();
        // A null brand or variant is written as an empty string, so both keys are always present.
        if (brand == null) {
            brand = str;
        }
        bundle.putString("item_brand", brand);
        bundle.putLong("quantity", analyticsProductItem.getQuantity());
        String variant = analyticsProductItem.getVariant();
        if (variant != null) {
            str = variant;
        }
        bundle.putString("item_variant", str);
        Money price = analyticsProductItem.getPrice();
        // The per-item currency and price are added only when the item has a price, and the price
        // is not negated.
        if (price != null) {
            bundle.putString("currency", price.getCurrencyUnit().getCode());
            bundle.putDouble("price", price.getAmount().doubleValue());
        }
        bundle.putInt("index", analyticsProductItem.getIndex());
        return bundle;
    }
}
