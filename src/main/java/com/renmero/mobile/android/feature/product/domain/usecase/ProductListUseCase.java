/*
 * Fetches products for a list of ids by forwarding the list and the continuation to
 * ProductDetailsRepository.getProductsByIds.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.details.data.ProductDetailsRepository;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class ProductListUseCase implements com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase {
	public final static int DETAILS_VERSION = ProductDetailsRepository.$stable;

	public final ProductDetailsRepository productDetailsRepository;

	@Override
	public Object execute(List list, Continuation continuation) {
		// Unlike the Unit-returning use cases, this returns the repository's result, or its
		// suspension marker, unchanged.
		return productDetailsRepository.getProductsByIds(list, continuation);
	}

	@Inject
	public ProductListUseCase(ProductDetailsRepository productDetailsRepository) {
		this.productDetailsRepository = productDetailsRepository;
	}
}
