/*
 * Maps each basket emitted by BasketUpdater to its quantitiesByProductId. Collectors see
 * per-product quantities on every basketFlow emission.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveTotalUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.map

class BasketFlowUseCase @Inject constructor(
  private val repository: BasketUpdater
) : ObserveTotalUseCase {

  override operator fun invoke() = repository.basketFlow.map { it.quantitiesByProductId }
}
