/*
 * A suspending operation on one Product, resumed through the given continuation.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import com.renmero.mobile.android.lib.product.domain.model.Product;

public interface ProductUseCase {
    Object execute(Product product, kotlin.coroutines.Continuation continuation);
}
