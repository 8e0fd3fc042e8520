/*
 * Implements ProductEventSource for regulars. getEventType reports RegularUpdateEvent, updates
 * returns the repository's regulars Flow, and mapProducts hands the whole product list to the
 * given transformer.
 */
package com.renmero.mobile.android.feature.regulars.domain;

import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository;
import com.renmero.mobile.android.feature.regulars.domain.model.RegularUpdateEvent;
import com.renmero.mobile.android.lib.product.domain.ProductEventSource;

import java.util.List;

import javax.inject.Inject;
import kotlinx.coroutines.flow.Flow;

public final class RegularsProductFilter implements ProductEventSource {

    public final Class eventType;

    public final RegularsRepository repository;

    @Inject
    public RegularsProductFilter(RegularsRepository repository) {
        this.repository = repository;
        // The event type is set once at construction, so every instance reports
        // RegularUpdateEvent.class.
        this.eventType = RegularUpdateEvent.class;
    }

    @Override
    public Class getEventType() {
        return this.eventType;
    }

    @Override
    public List mapProducts(ProductTransformer transformer, List products) {
        // Nothing is dropped or reordered here; the result is exactly what transformer.mapList
        // returns.
        return transformer.mapList(products);
    }

    @Override
    public Flow updates() {
        return this.repository.observeRegulars();
    }
}
