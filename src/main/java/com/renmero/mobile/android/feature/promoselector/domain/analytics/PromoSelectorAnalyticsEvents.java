/*
 * Builds the analytics page events for the order promotion selector. Each method creates a
 * PageEvent with the page view id, a fixed type name and description, and an ordered list of
 * name-value attributes. The basket id attribute is added only when the cart id is not null. The
 * tap event labels the promotion's section through PromotionAnalyticsMapper, and the confirm event
 * adds one attribute for each selected promotion id.
 */
package com.renmero.mobile.android.feature.promoselector.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData.PageViewData;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData.PromotionsAnalyticsData;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.PromoSelectorEventFactory;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.UserAction;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class PromoSelectorAnalyticsEvents implements PromoSelectorEventFactory {
    @Inject
    public PromoSelectorAnalyticsEvents() {
    }

    @Override
    public PageEvent promoTapEvent(PageViewData pageViewData, PromotionsAnalyticsData promotionsAnalyticsData) {
        // The section label comes from the promotion type together with the multiple-choice flag.
        String value = PromotionAnalyticsMapper.analyticsTypeFor(promotionsAnalyticsData.getPromotionType(), promotionsAnalyticsData.isMultipleChoice()).getValue();
        UUID pageViewId = pageViewData.getPageViewId();
        PageEvent.Type eventType = new PageEvent.Type("ORDER_DISCOUNT_FORM_PROMOTION", "Event for storing data for every displayable promotion");
        // A Kotlin list builder collects attributes in insertion order, and build at the end turns
        // it into a read-only list.
        List attributes = CollectionsKt.createListBuilder();
        attributes.add(new PageEvent.PageAttribute("Source", "orderPromotionsButtonClicked"));
        String cartId = pageViewData.getCartId();
        if (cartId != null) {
            attributes.add(new PageEvent.PageAttribute("basketid", cartId));
        }
        attributes.add(new PageEvent.PageAttribute("orderId", pageViewData.getOrderReference()));
        attributes.add(new PageEvent.PageAttribute("OrderDiscountFormSection", value));
        // The group index and the promotion's index are sent as decimal strings, so 0 becomes "0".
        attributes.add(new PageEvent.PageAttribute("orderDiscountFormSectionSequence", String.valueOf(promotionsAnalyticsData.getToggleablePromotionGroupIndex())));
        attributes.add(new PageEvent.PageAttribute("promotionIdText", promotionsAnalyticsData.getPromotion().getId()));
        // The selected flag is sent as the string "true" or "false".
        attributes.add(new PageEvent.PageAttribute("promotionIdIsSelected", String.valueOf(promotionsAnalyticsData.getPromotion().isSelected())));
        attributes.add(new PageEvent.PageAttribute("promotionIdsSequence", String.valueOf(promotionsAnalyticsData.getPromotion().getIndex())));
        Unit unit = Unit.INSTANCE;
        return new PageEvent(pageViewId, eventType, CollectionsKt.build(attributes));
    }

    @Override
    public PageEvent promoConfirmEvent(PageViewData pageViewData, boolean hasSelectionChange, UserAction userAction, List list) {
        UUID pageViewId = pageViewData.getPageViewId();
        PageEvent.Type eventType = new PageEvent.Type("ORDER_DISCOUNT_FORM_OVERLAY_CLOSED", "User closed the order discount form modal");
        List attributes = CollectionsKt.createListBuilder();
        String cartId = pageViewData.getCartId();
        if (cartId != null) {
            attributes.add(new PageEvent.PageAttribute("basketid", cartId));
        }
        attributes.add(new PageEvent.PageAttribute("userAction", userAction.getValue()));
        attributes.add(new PageEvent.PageAttribute("hasSelectionChange", String.valueOf(hasSelectionChange)));
        // Each element is cast to String, so a non-string entry throws ClassCastException.
        // Example: ids p1 and p2 add two attributes, both named selectedPromotionId, in list
        // order. An empty list adds none.
        for (Object obj : list) {
            attributes.add(new PageEvent.PageAttribute("selectedPromotionId", (String) obj));
        }
        Unit unit = Unit.INSTANCE;
        return new PageEvent(pageViewId, eventType, CollectionsKt.build(attributes));
    }

    @Override
    public PageEvent promoViewEvent(PageViewData pageViewData) {
        UUID pageViewId = pageViewData.getPageViewId();
        PageEvent.Type eventType = new PageEvent.Type("ORDER_DISCOUNT_DROPDOWN_CLICKED", "The dropdown for order promotions is clicked");
        List attributes = CollectionsKt.createListBuilder();
        attributes.add(new PageEvent.PageAttribute("Source", "orderPromotionsButtonClicked"));
        String cartId = pageViewData.getCartId();
        if (cartId != null) {
            attributes.add(new PageEvent.PageAttribute("basketid", cartId));
        }
        attributes.add(new PageEvent.PageAttribute("orderId", pageViewData.getOrderReference()));
        Unit unit = Unit.INSTANCE;
        return new PageEvent(pageViewId, eventType, CollectionsKt.build(attributes));
    }

    @Override
    public PageEvent promoDismissEvent(PageViewData pageViewData) {
        UUID pageViewId = pageViewData.getPageViewId();
        PageEvent.Type eventType = new PageEvent.Type("ORDER_DISCOUNT_FORM_OVERLAY_DISPLAYED", "A modal for order promotions is displayed");
        List attributes = CollectionsKt.createListBuilder();
        attributes.add(new PageEvent.PageAttribute("Source", "orderPromotionsButtonClicked"));
        String cartId = pageViewData.getCartId();
        if (cartId != null) {
            attributes.add(new PageEvent.PageAttribute("basketid", cartId));
        }
        attributes.add(new PageEvent.PageAttribute("orderId", pageViewData.getOrderReference()));
        Unit unit = Unit.INSTANCE;
        return new PageEvent(pageViewId, eventType, CollectionsKt.build(attributes));
    }
}
