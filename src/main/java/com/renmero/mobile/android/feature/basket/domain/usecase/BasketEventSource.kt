/*
 * Turns basket changes into product events. Each emission of the basket flow becomes the single
 * IdentityProductMapper.INSTANCE, and product lists go straight to the injected item filter.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.IdentityProductMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveTotalUseCase
import com.renmero.mobile.android.lib.product.domain.ProductEventSource
import javax.inject.Inject
import kotlinx.coroutines.flow.map

class BasketEventSource @Inject constructor(
  private val basketUseCase: ObserveTotalUseCase,
  private val productMapper: FilterItemsUseCase
) : ProductEventSource {

  /**
   * Matches the class of the object that updates() emits, so consumers can pair events with this
   * source.
   */
  override fun getEventType(): Class<*> = IdentityProductMapper::class.java

  private val enabled = true

  /**
   * The basket value itself is dropped, so collectors learn only that something changed.
   */
  override fun updates() =
    basketUseCase().map { IdentityProductMapper.INSTANCE }

  /**
   * The result comes only from productMapper, which receives the list unchanged.
   */
  override fun mapProducts(transformer: ProductTransformer, products: List<Any?>): List<Any?> =
    productMapper(products)
}
