/*
 * Converts placement attributes from the API into the RoktPlacementModel that the Rokt library
 * takes. The customer fields and the customer type are copied across unchanged. Each cart item DTO
 * is rebuilt as a RoktCartItem holding its product name, price and major category, in the same
 * order.
 */
package com.renmero.mobile.android.feature.rokt.api.data;

import com.renmero.mobile.android.lib.rokt.RoktCartItem;
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RoktPlacementMapper {
    public static final RoktPlacementMapper INSTANCE = new RoktPlacementMapper();

    public final RoktPlacementModel toRoktConfig(RoktPlacementAttributesDto placementAttributes) {
        String email = placementAttributes.getEmail();
        String firstName = placementAttributes.getFirstName();
        String lastName = placementAttributes.getLastName();
        String billingZip = placementAttributes.getBillingZip();
        String country = placementAttributes.getCountry();
        String language = placementAttributes.getLanguage();
        String currency = placementAttributes.getCurrency();
        String amount = placementAttributes.getAmount();
        List<RoktPlacementAttributesDto.CartItemDto> cartItems = placementAttributes.getCartItems();
        // collectionSizeOrDefault returns the list's size when it is a Collection and 10
        // otherwise, so the list is presized; an empty cart yields an empty list, never null.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cartItems, 10));
        for (RoktPlacementAttributesDto.CartItemDto cartItemDto : cartItems) {
            arrayList.add(new RoktCartItem(cartItemDto.getProductName(), cartItemDto.getPrice(), cartItemDto.getMajorCat()));
        }
        // The last four arguments are left null (their Kotlin defaults)
        return new RoktPlacementModel(email, firstName, lastName, billingZip, country, language, currency, amount, arrayList, placementAttributes.getCustomerType(), null, null, null, null);
    }
}
