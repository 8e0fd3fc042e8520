/*
 * Looks up one product's details for a given fulfillment: fetchProduct passes the product id,
 * fulfillment type and fulfillment id straight to
 * ProductDetailsRepository.getProductDetailsForFulfillment.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.details.data.ProductDetailsRepository;

import kotlin.coroutines.Continuation;

public final class ProductLookupUseCase {
	public final static int DETAILS_VERSION = ProductDetailsRepository.$stable;

	public final ProductDetailsRepository productRepository;

	public final Object fetchProduct(String productId, String fulfillmentType, String fulfillmentId, Continuation continuation) {
		// All three ids are plain strings, so a swapped argument order still compiles.
		return this.productRepository.getProductDetailsForFulfillment(productId, fulfillmentType, fulfillmentId, continuation);
	}

	@Inject
	public ProductLookupUseCase(ProductDetailsRepository productRepository) {
		this.productRepository = productRepository;
	}
}
