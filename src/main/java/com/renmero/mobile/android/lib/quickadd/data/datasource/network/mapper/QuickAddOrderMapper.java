/*
 * Converts a bulk quick-add network response into domain models. mapSummary sends the order to the
 * injected QuickAddOrdersMapper, passes the orders count through unchanged, and builds the cart
 * part with mapOrder. mapOrder walks the product DTOs in sequence and converts any
 * unsuccessful-change DTO with mapProductLink. The resulting product list keeps the DTO order and
 * has exactly one entry per product.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickAddProductDto;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickAddResponse;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickAddUnsuccessfulChangeDto;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickCart;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddCartDetails;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddDetails;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddProductDetails;
import com.renmero.mobile.android.lib.quickadd.domain.model.BulkQuickAddUnsuccessfulChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuickAddOrderMapper {
    /**
     * Handles only the response's order field; this class maps the cart part itself.
     */
    public final QuickAddOrdersMapper mapper;

    @javax.inject.Inject
    public QuickAddOrderMapper(QuickAddOrdersMapper mapper) {
        this.mapper = mapper;
    }

    public final BulkQuickAddDetails mapSummary(BulkQuickAddResponse response) {
        // The order and the quick cart are mapped independently of each other, and the orders
        // number is copied as-is.
        return new BulkQuickAddDetails(this.mapper.mapOrder(response.getOrder()), response.getOrdersNumber(), this.mapOrder(response.getQuickCart()));
    }

    public final BulkQuickAddCartDetails mapOrder(BulkQuickCart cart) {
        String cartId = cart.getCartId();
        String slotId = cart.getSlotId();
        org.joda.money.Money cartTotalPrice = cart.getCartTotalPrice();
        Iterable products = (Iterable)cart.getProducts();
        // Presizes the list to the source size when the products are a Collection, and to 10
        // otherwise. This only avoids regrowth and does not change the result.
        Collection mappedProducts = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
        Iterator iterator = products.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            BulkQuickAddProductDto dto = (BulkQuickAddProductDto)item;
            BulkQuickAddUnsuccessfulChangeDto unsuccessfulChange;
            // A product with no unsuccessful change keeps null rather than an empty change object.
            // Otherwise, its quantity and reason are copied through mapProductLink. For example,
            // three products of which one failed give three details, exactly one of which has a
            // non-null change.
            mappedProducts.add(new BulkQuickAddProductDetails(dto.getProductId(), dto.getProductQuantity(), dto.getProductUpdateQuantity(), (unsuccessfulChange = dto.getUnsuccessfulChange()) == null ? null : this.mapProductLink(unsuccessfulChange)));
        }
        // Cart id, slot id and total price are copied straight from the DTO; only the products are
        // transformed.
        return new BulkQuickAddCartDetails(cartId, slotId, cartTotalPrice, ((List)mappedProducts));
    }

    public final BulkQuickAddUnsuccessfulChange mapProductLink(BulkQuickAddUnsuccessfulChangeDto dto) {
        // Copies the quantity and reason unchanged; unlike QuickAddProductMapper, this does not
        // translate the reason into a domain enum.
        return new BulkQuickAddUnsuccessfulChange(dto.getQuantity(), dto.getReason());
    }
}
