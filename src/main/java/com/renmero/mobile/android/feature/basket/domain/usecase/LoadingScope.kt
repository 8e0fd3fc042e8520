/*
 * Runs a suspending action with loading set to true. The finally block resets loading even when
 * the action throws or is cancelled, and the action's value is returned.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import javax.inject.Inject

class LoadingScope @Inject constructor(
  private val repository: LoadingStateHolder
) : RunBasketActionUseCase {

  override suspend fun <T> runAction(action: suspend () -> T): T {
    repository.setLoading(true)
    try {
      return action()
    } finally {
      repository.setLoading(false)
    }
  }
}
