/*
 * Suspend use case that calls ProductRepository.fetchConfig and ignores its result, so callers
 * only learn that the call has completed.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.ProductRepository;

import javax.inject.Inject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClearProductUseCase implements com.renmero.mobile.android.lib.product.domain.usecase.RetryUseCase {
	public final static int REPOSITORY_VERSION = ProductRepository.$stable;

	public final ProductRepository productRepository;

	@Override
	public Object execute(Continuation continuation) {
		Object clearProduct = this.productRepository.fetchConfig(continuation);
		// The suspension marker is returned as is so the coroutine can pause; any direct result is
		// discarded and Unit is returned instead.
		return clearProduct == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? clearProduct : Unit.INSTANCE;
	}

	@Inject
	public ClearProductUseCase(ProductRepository productRepository) {
		this.productRepository = productRepository;
	}
}
