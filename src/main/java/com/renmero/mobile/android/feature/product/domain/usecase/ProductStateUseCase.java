/*
 * Publishes the repository's load states as a SharedFlow; invoke forwards to getLoadStates and
 * adds no filtering or buffering of its own.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.ProductRepository;

import javax.inject.Inject;
import kotlinx.coroutines.flow.SharedFlow;

public final class ProductStateUseCase implements com.renmero.mobile.android.lib.product.domain.usecase.FlowProvider {
	/**
	 * Copied from ProductRepository.$stable when the class loads.
	 */
	public final static int REPOSITORY_VERSION = ProductRepository.$stable;

	public final ProductRepository productRepository;

	@Override
	public SharedFlow invoke() {
		return this.productRepository.getLoadStates();
	}

	@Inject
	public ProductStateUseCase(ProductRepository productRepository) {
		this.productRepository = productRepository;
	}
}
