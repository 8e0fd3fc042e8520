/*
 * Exposes shopping lists to the product layer as a ProductEventSource. Updates come straight from
 * the repository's list stream, products are mapped by the ProductTransformer the caller supplies,
 * and the event type is reported as ListUpdateEvent.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain;

import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.lib.product.domain.ProductEventSource;

import java.util.List;

import javax.inject.Inject;
import kotlinx.coroutines.flow.Flow;

public final class ShoppingListsProductAdapter implements ProductEventSource {
    public final Class<ListUpdateEvent> eventType = ListUpdateEvent.class;
    public final ShoppingListsRepository repository;

    @Inject
    public ShoppingListsProductAdapter(ShoppingListsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Flow updates() {
        return this.repository.observeLists();
    }

    @Override
    public List mapProducts(ProductTransformer productTransformer, List productIds) {
        // The list reaches the transformer unchanged; no filtering by shopping list happens here.
        return productTransformer.mapList(productIds);
    }

    @Override
    public Class<ListUpdateEvent> getEventType() {
        return this.eventType;
    }
}
