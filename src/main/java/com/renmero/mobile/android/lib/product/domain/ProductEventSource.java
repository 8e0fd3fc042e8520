/*
 * Declares updates() returning a Flow, getEventType() returning a Class, and mapProducts, which
 * takes a ProductTransformer and a List.
 */
package com.renmero.mobile.android.lib.product.domain;

import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ProductEventSource {
    List mapProducts(ProductTransformer event, List products);
    Class getEventType();

    Flow updates();

}
