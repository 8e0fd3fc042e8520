/*
 * Loads recommended products for the last added product and publishes the result to a shared
 * store. addProduct writes to a private state flow, and bindLifecycle forwards each emission of
 * that flow to recommendStore.updateState. onDismissed stops that forwarding and writes an empty
 * state to the store directly. The recommendEnabled flag, set by bind and cleared by dismiss,
 * drives a delayed reset of any shown recommendations. Nothing reaches the store until
 * bindLifecycle has run.
 */
package com.renmero.mobile.android.feature.product.recommend

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.product.recommend.domain.RecommendedProductsUseCase
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsHost
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel as RecommendProductsStore
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RecommendProductsViewModel @Inject constructor(
  private val recommendStore: RecommendProductsStore,
  private val useCase: RecommendedProductsUseCase,
  private val featureFlagUseCase: IsFeatureEnabledUseCase
) : RecommendProductsHost {

  private var stateJob: Job? = null
  private var productJob: Job? = null
  private var featureFlagJob: Job? = null
  private var delayedClearJob: Job? = null

  private val state = recommendStore.query
  private val recommendEnabled = MutableStateFlow(false)
  /**
   * The last state that was not loading; it is put back when a load fails or returns no
   * recommendations.
   */
  private var viewState = RecommendProductsViewState()
  private val mutableViewState = MutableStateFlow(RecommendProductsViewState())
  private val viewStateFlow = mutableViewState.asStateFlow()

  override fun bindLifecycle(scope: CoroutineScope) {
    // If the feature flag is off, nothing is bound and recommendEnabled stays false.
    if (!isRecommendFeatureEnabled()) return
    recommendEnabled.update { true }
    stateJob = viewStateFlow.onEach(recommendStore::updateState).launchIn(scope)
  }

  override fun onDismissed() {
    recommendEnabled.update { false }
    stateJob?.cancel()
    // The store is reset by hand because the forwarding job has just been cancelled.
    recommendStore.updateState(RecommendProductsViewState())
  }

  override fun addProduct(product: ProductItem, scope: CoroutineScope) {
    // Re-adding the product already shown does not trigger another load.
    if (product.productId == viewStateFlow.value.product?.productId) return
    if (!isRecommendFeatureEnabled()) return

    // Only the newest product's result may land; a slower earlier request is cancelled.
    productJob?.cancel()
    productJob = scope.launch {
      // Saved only when not loading. If B is added while A's recommendations show, and C is added
      // before B finishes, the fallback stays A's state.
      if (!mutableViewState.value.loading) viewState = mutableViewState.value
      mutableViewState.update { it.updateLoading() }

      // Cancellation is rethrown; any other failure restores the previous state
      val result = try {
        Result.success(useCase.getRecommendedProducts(product.retailerProductId) as List<ProductItem>)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        Result.failure(e)
      }
      if (result.isSuccess) {
        val recommendations = result.getOrThrow()
        if (recommendations.isEmpty()) {
          mutableViewState.update { viewState }
        } else {
          mutableViewState.update { it.withRecommendations(product, recommendations) }
          // The enabled-flag observer starts only once recommendations have actually been shown.
          observeRecommendEnabled(scope)
        }
      }
      if (result.isFailure) {
        mutableViewState.update { viewState }
      }
    }
  }

  private fun isRecommendFeatureEnabled() = featureFlagUseCase(FeatureFlag.RECOMMEND_RELATED_PRODUCTS)

  private fun observeRecommendEnabled(scope: CoroutineScope) {
    // Only one observer runs, however many products are added.
    if (featureFlagJob?.isActive == true) return

    // Once recommending is disabled, the shown recommendations are reset after a delay
    featureFlagJob = recommendEnabled.onEach { isEnabled ->
      if (!isEnabled && mutableViewState.value.stateToShow != RecommendProductsViewState.RecommendationsState.Empty) {
        // While a clear is pending, further false emissions schedule no second one.
        if (delayedClearJob?.isActive == true) return@onEach

        delayedClearJob = scope.launch {
          delay(DEBOUNCE_MILLIS)
          // Rechecked after the delay, so being re-enabled within one second keeps the
          // recommendations.
          if (!recommendEnabled.value) mutableViewState.update { it.reset() }
        }
      } else if (isEnabled) {
        delayedClearJob?.cancel()
      }
    }.launchIn(scope)
  }

  /**
   * Callers read the store's query rather than this class's private flow.
   */
  override fun getRecommendations() =
    state

  private companion object {
    val DEBOUNCE_MILLIS = 1.seconds
  }
}
