/*
 * Converts a CartPropositionChangeDto into a Basket. The optional origin proposition and the
 * required destination proposition each become a BasketGroup of BasketProducts, and the two
 * BasketItem arguments are passed through untouched. toItem is the single per-product conversion
 * shared by both group builders.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.CartPropositionChangeDto;
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.DestinationCartPropositionDto;
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.OriginCartPropositionDto;
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.PropositionProductDto;
import com.renmero.mobile.android.lib.basket.domain.model.Basket;
import com.renmero.mobile.android.lib.basket.domain.model.BasketGroup;
import com.renmero.mobile.android.lib.basket.domain.model.BasketProduct;
import com.renmero.mobile.core.basket.domain.model.BasketItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class BasketResponseMapper {
    @Inject
    public BasketResponseMapper() {
    }


    /**
     * selection and stats come from the caller, not from the DTO. A missing origin leaves
     * originCart null, while the destination is dereferenced directly.
     */
    public final Basket toBasketModel(CartPropositionChangeDto change, BasketItem selection, BasketItem stats) {
        OriginCartPropositionDto origin = change.getOriginCartProposition();
        BasketGroup originCart = origin != null ? toDeliveryGroup(origin) : null;
        BasketGroup destinationCart = toBasketGroup(change.getDestinationCartProposition());
        return new Basket(selection, stats, originCart, destinationCart);
    }

    /**
     * Maps available and unavailable products separately, each list keeping its DTO order, so an
     * item never moves between the two.
     */
    public final BasketGroup toBasketGroup(DestinationCartPropositionDto destination) {
        String cartPropositionId = destination.getCartPropositionId();
        Iterable products = (Iterable) destination.getProducts();
        // Presized to the source size; 10 is used only when the iterable is not a Collection.
        ArrayList productItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (PropositionProductDto product : (Iterable<PropositionProductDto>) products) {
            productItems.add(toItem(product));
        }
        Iterable unavailableProducts = (Iterable) destination.getUnavailableProducts();
        ArrayList unavailableItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unavailableProducts, 10));
        for (PropositionProductDto product : (Iterable<PropositionProductDto>) unavailableProducts) {
            unavailableItems.add(toItem(product));
        }
        return new BasketGroup(cartPropositionId, productItems, unavailableItems);
    }

    // The origin cart never reports unavailable products.
    public final BasketGroup toDeliveryGroup(OriginCartPropositionDto origin) {
        String cartPropositionId = origin.getCartPropositionId();
        Iterable products = (Iterable) origin.getProducts();
        ArrayList productItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (PropositionProductDto product : (Iterable<PropositionProductDto>) products) {
            productItems.add(toItem(product));
        }
        List unavailableItems = CollectionsKt.emptyList();
        return new BasketGroup(cartPropositionId, productItems, unavailableItems);
    }

    /**
     * Keeps only the first image id, or null when there are none; restricted visibility goes
     * through RestrictedVisibility.Companion.fromValue.
     */
    public final BasketProduct toItem(PropositionProductDto product) {
        String productId = product.getProductId();
        String description = product.getDescription();
        int quantity = product.getQuantity();
        String imageId = CollectionsKt.firstOrNull(product.getImageIds());
        RestrictedVisibility restrictedVisibility = RestrictedVisibility.Companion.fromValue(product.getRestrictedVisibility());
        // BasketProduct takes the image id before the quantity.
        return new BasketProduct(productId, description, imageId, quantity, restrictedVisibility);
    }
}
