/*
 * Turns a purchase, described by the abstract getters that subclasses fill in, into two reporter
 * payloads: an MMP purchase event with product ids, currency and revenue, and a Facebook event
 * whose bundle carries the same figures plus checkout details. Both builders read the getters
 * afresh on each call and cope with null products, price, checkout id and order count.
 */
package com.renmero.mobile.android.core.analytics.events.ordercheckout;

import android.os.Bundle;

import com.facebook.appevents.cloudbridge.CustomEventField;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.CheckoutType;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEvent;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventSource;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventType;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpParam;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.joda.money.Money;

public abstract class PurchaseEventBase extends AnalyticsEvent implements FacebookEventMapper, MmpEventSource {

    public abstract CheckoutType getEventType();
    public abstract String getCheckoutId();
    public abstract String getDeliveryPoint();
    public abstract Money getTotalPrice();
    public abstract List<AnalyticsProductItem> getProducts();
    public abstract Integer getOrderCount();

    // MmpEventSource
    @Override
    public MmpEvent getEvents() {
        return new MmpEvent(MmpEventType.PURCHASE, buildMmpParams());
    }

    /**
     * Builds the four MMP parameters through String.valueOf, so a missing product list or price
     * becomes the text "null", while a missing currency stays null.
     */
    public final Map<MmpParam, String> buildMmpParams() {
        List<AnalyticsProductItem> products = getProducts();
        Collection<String> productIds = null;
        if (products != null) {
            // Sized to the product count; two products with ids p1 and p2 end up as "[p1, p2]"
            // once passed to String.valueOf.
            productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (AnalyticsProductItem product : products) {
                productIds.add(product.getProductId());
            }
        }

        Money totalPrice = getTotalPrice();
        org.joda.money.CurrencyUnit currency;
        String currencyCode = null;
        // The currency code stays null when there is no total price.
        if (totalPrice != null && (currency = totalPrice.getCurrencyUnit()) != null) {
            currencyCode = currency.getCode();
        }

        Money revenuePrice = getTotalPrice();
        BigDecimal revenue = revenuePrice != null ? revenuePrice.getAmount() : null;

        return MapsKt.mapOf(
                TuplesKt.to(MmpParam.CONTENT_ID, String.valueOf(productIds)),
                TuplesKt.to(MmpParam.CONTENT_TYPE, "purchase"),
                TuplesKt.to(MmpParam.CURRENCY, currencyCode),
                TuplesKt.to(MmpParam.REVENUE, String.valueOf(revenue)));
    }

    // FacebookEventMapper
    @Override
    public FacebookEvent mapEvent(FacebookEventNameProvider eventNameProvider) {
        Bundle params = buildFacebookBundle(eventNameProvider.getEventName());

        // Only new orders are sent as a Facebook Purchase; other checkout types go out as a plain
        // event, though both carry the fb_mobile_purchase name.
        FacebookEvent.FacebookEventType eventType = getEventType() == CheckoutType.NEW_ORDER
                ? FacebookEvent.FacebookEventType.Purchase : FacebookEvent.FacebookEventType.Event;
        return new FacebookEvent(
                eventType,
                "fb_mobile_purchase",
                params);
    }

    /**
     * mapEvent passes the name from FacebookEventNameProvider as deviceUniqueId, and it is stored
     * under "DUC".
     */
    public final Bundle buildFacebookBundle(String deviceUniqueId) {
        Bundle params = new Bundle();

        List<AnalyticsProductItem> products = getProducts();
        Collection<String> productIds;
        if (products != null) {
            productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (AnalyticsProductItem product : products) {
                productIds.add(product.getProductId());
            }
        } else {
            productIds = CollectionsKt.emptyList();
        }
        // Joins ids with ", " and no prefix, suffix or limit, so ids a and b give "a, b" and a
        // missing product list gives an empty string.
        params.putString(CustomEventField.CONTENT_IDS.getRawValue(), CollectionsKt.joinToString(productIds, ", ", "", "", -1, "...", null));
        params.putString(CustomEventField.CONTENT_TYPE.getRawValue(), "purchase");

        Money money = getTotalPrice();
        if (money != null) {
            // Currency and value are written only when there is a total price; the amount is
            // narrowed to float, so large or very precise amounts can lose digits.
            params.putString(CustomEventField.CURRENCY.getRawValue(), money.getCurrencyUnit().getCode());
            params.putFloat(CustomEventField.VALUE_TO_SUM.getRawValue(), money.getAmount().floatValue());
        }
        params.putString("DUC", deviceUniqueId);
        params.putString("EB", "true");

        var checkoutId = getCheckoutId();
        if (checkoutId != null) {
            params.putString("CI", checkoutId);
            // Stores the last character of the checkout id as text; an empty checkout id makes
            // StringsKt.last throw NoSuchElementException.
            params.putString("LD", String.valueOf(StringsKt.last(checkoutId)));
        }

        // Records "true" or "false" for whether a delivery point is set, not the point itself.
        params.putString("ODP", String.valueOf(getDeliveryPoint() != null));

        Number orderCount = getOrderCount();
        if (orderCount != null) {
            // The order count is added only when known, narrowed to an int.
            params.putInt("POC", orderCount.intValue());
        }

        return params;
    }
}
