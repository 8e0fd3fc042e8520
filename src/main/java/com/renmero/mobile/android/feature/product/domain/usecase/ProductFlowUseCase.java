/*
 * Gives callers the repository's product StateFlow; invoke forwards to getProduct each time, so
 * every collector observes whatever flow the repository returns.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.ProductRepository;

import kotlinx.coroutines.flow.StateFlow;
import javax.inject.Inject;

public final class ProductFlowUseCase implements com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier {
	/**
	 * Copies ProductRepository.$stable into a constant of this class.
	 */
	public final static int REPOSITORY_VERSION = ProductRepository.$stable;

	public final ProductRepository productRepository;

	@Override
	public StateFlow invoke() {
		return this.productRepository.getProduct();
	}

	@Inject
	public ProductFlowUseCase(ProductRepository productRepository) {
		this.productRepository = productRepository;
	}
}
