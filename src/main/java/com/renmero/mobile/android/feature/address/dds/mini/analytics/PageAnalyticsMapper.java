/*
 * Maps a page identifier to the two user actions and the component section that mini DDS analytics
 * reports with. Slot booking, address selection and delivery type pages share the slot-page
 * actions under SlotBooking, and the home page gets its own actions under HomeBox. Every other
 * listed page logs an error through Timber and yields null, so callers must accept a null result.
 */
package com.renmero.mobile.android.feature.address.dds.mini.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvents.ComponentSection;
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction;

import timber.log.Timber;

/**
 * Holds no state, so one instance can be shared; apart from the error log the mapping is a pure
 * lookup.
 */
public final class PageAnalyticsMapper {

    /**
     * A null pageId throws NullPointerException at the switch, because a Java switch on an enum
     * dereferences its value; any page outside the two supported groups returns null.
     */
    public final MiniDdsEvents toMiniDdsEvents(PageId pageId) {
        switch (pageId) {
            case HOME_DELIVERY_ADDRESS_SELECT:
            case HOME_DELIVERY_SLOTBOOKING:
            case EDIT_ORDER_HOME_DELIVERY_SLOTBOOKING:
            case EDIT_ORDER_HOME_DELIVERY_ADDRESS_SELECT:
            case COLLECT_ADDRESS_SELECT:
            case COLLECT_SLOTBOOKING:
            case EDIT_ORDER_COLLECT_SLOTBOOKING:
            case EDIT_ORDER_COLLECT_ADDRESS_SELECT:
            case DELIVERY_TYPE_SELECTION:
                // Arguments run address-click action, proposition-click action, then section; for
                // example EDIT_ORDER_COLLECT_SLOTBOOKING yields the same SLOTPAGE pair and
                // SlotBooking as COLLECT_SLOTBOOKING, so edit-order and normal flows report alike.
                return new MiniDdsEvents(
                            TriggerUserAction.SLOTPAGE_MINI_DDS_ADDRESS_CLICKED,
                            TriggerUserAction.SLOTPAGE_MINI_DDS_PROPOSITION_CLICKED,
                            ComponentSection.SlotBooking
                );

            // HOMEPAGE is the only page mapped to the HOMEPAGE actions and the HomeBox section.
            case HOMEPAGE:
                return new MiniDdsEvents(
                        TriggerUserAction.HOMEPAGE_MINI_DDS_ADDRESS_CLICKED,
                        TriggerUserAction.HOMEPAGE_MINI_DDS_PROPOSITION_CLICKED,
                        ComponentSection.HomeBox
                );

            // These pages are known but unsupported: each logs its name and returns null instead
            // of throwing. A constant may appear in only one case label, so moving a page into a
            // supported group means deleting it here.
            case APP_LAUNCHED:
            case LOGIN:
            case REGISTRATION:
            case MENU_CAMPAIGN:
            case INSTANT_SHOP:
            case STORE_SELECTOR:
            case SHOP_TAG_LIST:
            case SHOP_PRODUCTS:
            case COUPONS:
            case COUPON_DETAILS:
            case FAVORITES:
            case MORE:
            case NEED_HELP:
            case SEARCH:
            case SEARCH_ADDRESSES:
            case SEARCH_ADDRESS_POSTCODE:
            case THREE_D_SECURE_FRAME:
            case THREE_D_SECURE_FRAME_EXTERNAL:
            case THREE_D_SECURE_NATIVE:
            case APP_EXITED:
            case YOUR_MEALS:
            case PROMOTION:
            case UNAVAILABLE:
            case PRODUCT_IMAGE:
            case PRODUCT_DETAILS:
            case SHOPPING_LISTS:
            case SHOPPING_LIST_DETAIL:
            case NON_DELIVERY_ADDRESS:
            case PHARMACY_QUESTIONNAIRE:
            case ACCOUNT_SETTINGS:
            case ADDRESS_ERROR:
            case ADDRESS_BOOK:
            case APPEARANCE_SETTINGS:
            case LANGUAGE_MANAGEMENT:
            case CUSTOMER_DETAILS:
            case DELIVERY_PASS_SETTINGS:
            case RECIPE_DETAILS:
            case LOYALTY:
            case USER_DETAILS_FORM:
            case CHECKOUT_WALK_FREE_GIFT:
            case CHECKOUT_WALK:
            case RECIPES_HOME_PAGE:
            case OFFERS:
            case RECIPE_SHOP_FOR_INGREDIENTS:
            case ALL_PROMOTIONS:
            case PROMOTION_ERROR:
            case ALL_SHOP_PRODUCTS:
            case MARKETING_PREFERENCES:
            case ORDER:
            case PROMOTIONS:
            case WALLET:
            case APPLY_LOYALTY:
            case MARKETING_COMMUNICATION_PREFERENCES_BOTTOM_SHEET_DISPLAYED:
            case MARKETING_PREFERENCES_ONBOARDING:
            case RECIPES_SEARCH_PAGE:
            case ORDERS_EMPTY_STATE_SEARCH_TERMS:
            case ORDER_DETAILS:
            case FAILED_PAYMENTS_CONFIRMATION:
            case ORDERS:
            case ADDRESS_POSTCODE:
            case ADDRESS_SUMMARY:
            case CONFIRM_ADDRESS:
            case NL_SEARCH:
            case LOOKUP_ADDRESS:
            case ADD_ADDRESS:
            case ADD_ADDRESS_FORM:
            case FAILED_PAYMENTS:
            case RECIPES_COLLECTION_DETAILS:
            case RECIPES_COLLECTIONS_LIST:
            case LOGIN_DETAILS:
            case ADD_PAYMENT_METHOD_WIDGET:
            case REGULARS:
            case LOGIN_ACCOUNT_LOADING:
            case SAVED_RECIPES:
            case SLOT_BOOKING_CONFIRMATION:
            case SHOP_IN_SHOP:
            case SLOT_BOOKING_CALENDAR:
            case COMBO_OFFER_DETAILS:
            case COMBO_OFFER_PRODUCT_LIST:
            case SMART_BASKET:
            case NOTIFICATIONS:
            case ORDER_AGAIN:
            case ORDER_NOTIFICATIONS:
            case ORDER_SUMMARY:
            case SHOP_ORDER_ITEMS:
            case NOTIFICATIONS_INCENTIVE:
            case SLOT_RESERVATION:
            case ORDER_CONFIRM:
            case PRODUCT_RANGE:
            case PRODUCT_REVIEWS:
            case STATIC_CONTENT:
            case STATIC_CONTENT_DETAILS:
            case APP_PERMISSIONS_RIGHTS_INFO:
                Timber.Forest.e("Unsupported pageId=" + pageId + " for MiniDDS analytics");
                return null;

            // Reached only by PageId constants named in no case above; it calls si.a() and, if
            // that returns, yields null like the unsupported pages.
            default:
                si.a();
                return null;
        }
    }
}
