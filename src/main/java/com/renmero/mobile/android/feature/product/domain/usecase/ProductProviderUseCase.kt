/*
 * Feeds product updates from every injected event source into a selection handler. For each
 * source, a coroutine launched in the given scope collects that source's update flow. An update is
 * applied only if its class is not among the handler's selected ids and it matches the source's
 * eventType. It is applied by registering an observeChanges transform that passes the handler's
 * product list through the source's mapProducts. Unchecked casts drop the generics so a single
 * handler can take any source.
 */
package com.renmero.mobile.android.feature.product.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.lib.product.domain.ProductEventSource
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProductProviderUseCase @Inject constructor(
    private val providers: Set<@JvmSuppressWildcards ProductEventSource>
) : LaunchUseCase {

    override fun launch(scope: CoroutineScope, handler: SelectionCallback<*>) {
        // Each collector runs concurrently with the others and lasts until its flow completes or
        // the scope is cancelled.
        providers.forEach { provider ->
            scope.launch {
                @Suppress("UNCHECKED_CAST")
                (provider.updates() as Flow<ProductTransformer>).collect { eventTransformer ->
                    val eventSelected = handler.getSelectedIds().contains(eventTransformer::class.java)

                    // Example: an update of class A is skipped if A is already a selected id, or
                    // if eventType is neither A nor a supertype of A.
                    if (!eventSelected && provider.eventType.isAssignableFrom(eventTransformer::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        (handler as SelectionCallback<Any?>).observeChanges { productList ->
                            @Suppress("UNCHECKED_CAST")
                            filterEvents(provider, eventTransformer, productList as List<Product>)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the source's mapped list, cast back to a product list.
     */
    private fun filterEvents(
        provider: ProductEventSource,
        eventTransformer: ProductTransformer,
        productList: List<Product>
    ): List<Product> {
        @Suppress("UNCHECKED_CAST")
        return provider.mapProducts(eventTransformer, productList) as List<Product>
    }
}
