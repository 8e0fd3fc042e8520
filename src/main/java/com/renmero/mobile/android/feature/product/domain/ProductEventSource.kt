/*
 * Adapts a flow use case to the product library's event source. updates() wraps the use case's
 * flow so each emitted value is cast to Boolean and re-emitted as an
 * AlcoholAgeVerifiedUpdateEvent, getEventType() names that event class, and mapProducts() passes
 * product items to a transformer.
 */
package com.renmero.mobile.android.feature.product.domain

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.lib.product.domain.model.AlcoholAgeVerifiedUpdateEvent
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductEventSource @Inject constructor(
    private val useCase: FlowUseCase,
) : com.renmero.mobile.android.lib.product.domain.ProductEventSource {
    override fun getEventType() = AlcoholAgeVerifiedUpdateEvent::class.java

    /**
     * The use case is invoked on every updates() call, and the wrapper stays cold, so nothing is
     * collected until a collector subscribes.
     */
    override fun updates(): Flow<AlcoholAgeVerifiedUpdateEvent> = FlowMapper(useCase())

    override fun mapProducts(
        transformer: ProductTransformer,
        items: List<Any?>,
    ): List<Any> {
        // The list cast is unchecked, so every element must be a ProductItem; a wrong element
        // fails only when the transformer reads it.
        @Suppress("UNCHECKED_CAST")
        return transformer.mapList(items as List<ProductItem>)
    }

    // Maps each age-verification flag emitted by the use case to an update event.
    private class FlowMapper(private val flow: Flow<*>) : Flow<AlcoholAgeVerifiedUpdateEvent> {
        override suspend fun collect(collector: FlowCollector<AlcoholAgeVerifiedUpdateEvent>) {
            flow.collect(EventCollector(collector))
        }

        private class EventCollector(
            private val collector: FlowCollector<AlcoholAgeVerifiedUpdateEvent>,
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Each upstream value must be a non-null Boolean; anything else throws here and
                // ends the collection.
                val isAgeVerified = value as Boolean
                collector.emit(AlcoholAgeVerifiedUpdateEvent(isAgeVerified))
            }
        }
    }
}
