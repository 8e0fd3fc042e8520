/*
 * Merges two loading sources into one flag that is true while either source is true.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadingStateUseCase @Inject constructor(
  private val basketRepository: LoadingStateHolder,
  private val loadingRepository: ItemCounter
) : ObserveSlotUseCase {

  /**
   * Nothing is emitted until both flows have produced a value. After that, distinctUntilChanged
   * drops repeated results.
   */
  override operator fun invoke() =
    basketRepository.observeLoading()
      .combine(loadingRepository.asFlow) { loading1, loading2 -> loading1 || loading2 }
      .distinctUntilChanged()
}
