/*
 * Pushes a Product into ProductRepository by calling emitProduct with the given value, and
 * finishes with Unit once emitProduct completes without suspending.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.ProductRepository;
import com.renmero.mobile.android.lib.product.domain.model.Product;
import com.renmero.mobile.android.lib.product.domain.usecase.ProductUseCase;

import javax.inject.Inject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UpdateProductUseCase implements ProductUseCase {
	public final static int REPOSITORY_VERSION = ProductRepository.$stable;

	public final ProductRepository productRepository;

	@Override
	public Object execute(Product data, Continuation continuation) {
		Object updateProduct = this.productRepository.emitProduct(data, continuation);
		// If emitProduct suspends, its marker is returned so the caller suspends too; a direct
		// result is dropped and Unit is returned.
		return updateProduct == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateProduct : Unit.INSTANCE;
	}

	@Inject
	public UpdateProductUseCase(ProductRepository productRepository) {
		this.productRepository = productRepository;
	}
}
