/*
 * Holds the state of a product config tool screen in a MutableStateFlow and exposes it to the UI
 * as state. On creation it starts collecting product UI configs, rebuilding the displayed model on
 * each emission, and separately triggers an update of those configs. The public actions change the
 * screen state and start use cases: toggling the clear-changes flag, emitting configs, refreshing,
 * loading a selected product, toggling a promotion label and running age-verification actions.
 * Results of the age-verification actions are reported through the notification handler.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ProductUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.RetryUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SuspendUseCase
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.product.ui.model.PriceInfoLabel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FopConfigViewModel @Inject constructor(
    private val observerProductUiConfigs: FlowSupplier,
    private val updateProductUIConfigs: RetryUseCase,
    private val productUiMapper: ProductViewMapper,
    private val emitProductUIConfigs: ProductUseCase,
    private val getProducts: ProductListUseCase,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val clearAlcoholAgeVerificationData: SuspendUseCase,
    val notificationObservable: NotificationHandler,
    private val markAgeVerified: ActionUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(FopConfigToolState())
    /**
     * Shared eagerly in viewModelScope, so state follows mutableState for as long as the ViewModel
     * lives and starts from a fresh default state.
     */
    val state = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, FopConfigToolState())
    /**
     * Holds the load started by selectProduct so that a later selection can cancel it.
     */
    private var productJob: Job? = null

    init {
        viewModelScope.launch {
            // Each emission is cast to Product? and null emissions are skipped. The model is
            // remapped from the product already on screen and is passed the current price label
            // text, so the config change is applied without dropping a label set by
            // setPromotionVisible.
            observerProductUiConfigs.invoke().collect { productUiConfigs ->
                (productUiConfigs as Product?)?.let {
                    mutableState.update { state ->
                        state.copy(
                            productUIConfigs = it,
                            uiModel = productUiMapper.map(
                                state.uiModel.product, false, true, null, false, true,
                                state.uiModel.price.priceInfoLabel?.text,
                            ),
                        )
                    }
                }
            }
        }
        // Launched as its own coroutine so the update does not wait on the collection above, which
        // keeps running while the flow emits.
        viewModelScope.launch {
            updateProductUIConfigs.execute()
        }
    }

    fun clearAlcoholAgeVerification() {
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure becomes a failed result
            val result = try {
                clearAlcoholAgeVerificationData.execute()
                kotlin.Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            // The success or failure branch each posts one notification, so the user sees exactly
            // one message per call.
            result.onSuccess {
                notificationObservable.addNotification(NotificationStatus.SUCCESS, text = "AlcoholAgeVerificationData Cleared!")
            }.onFailure {
                notificationObservable.addNotification(NotificationStatus.ERROR, text = "AlcoholAgeVerificationData Failed!")
            }
        }
    }

    /**
     * refreshUiConfigs reads this flag to decide whether it does anything.
     */
    fun updateClearChanges(clearChanges: Boolean) {
        mutableState.update { state ->
            state.copy(
                clearChanges = clearChanges,
            )
        }
    }

    fun emitProductUiConfigs(productUIConfigs: Product) {
        viewModelScope.launch {
            emitProductUIConfigs.execute(productUIConfigs)
        }
    }

    fun refreshUiConfigs() {
        // The refresh runs only while clearChanges is true. For example, after
        // updateClearChanges(false) every call here does nothing.
        if (mutableState.value.clearChanges) {
            // Launched in a new scope on the IO dispatcher rather than in viewModelScope, so
            // clearing the ViewModel does not cancel this update.
            CoroutineScope(appCoroutinesDispatchers.io).launch {
                updateProductUIConfigs.execute()
            }
        }
    }

    /**
     * Uses the same try/catch shape as clearAlcoholAgeVerification but runs markAgeVerified
     * instead.
     */
    fun performAlcoholAgeVerification() {
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure becomes a failed result
            val result = try {
                markAgeVerified.execute()
                kotlin.Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            result.onSuccess {
                notificationObservable.addNotification(NotificationStatus.SUCCESS, text = "PerformAlcoholAgeVerification Succeeded!")
            }.onFailure {
                notificationObservable.addNotification(NotificationStatus.ERROR, text = "PerformAlcoholAgeVerification Failed!")
            }
        }
    }

    fun setPromotionVisible(isVisible: Boolean) {
        mutableState.update { state ->
            state.copy(
                uiModel = state.uiModel.copy(
                    price = state.uiModel.price.copy(
                        priceInfoLabel = if (isVisible) {
                            PriceInfoLabel(
                                text = "Select item to apply promotion",
                                fontSize = FontSize.Small,
                            )
                        } else {
                            null
                        },
                    ),
                ),
            )
        }
    }

    fun selectProduct(productId: String) {
        // Cancelling the earlier load stops a slower, older response from overwriting the product
        // picked later.
        productJob?.cancel()
        mutableState.update { state ->
            state.copy(loadingProduct = true)
        }
        productJob = viewModelScope.launch {
            // A single id is requested, and only the first returned product is used.
            val result = getProducts.execute(listOf(productId))
            if (result is Result.Success) {
                // The let block returns Unit, so the elvis branch runs only when the list is
                // empty. In that case the loading flag is still cleared and the old model is kept.
                result.data.firstOrNull()?.let { product ->
                    mutableState.update { state ->
                        state.copy(
                            uiModel = productUiMapper.map(product, false, true, null, false, true, null),
                            loadingProduct = false,
                        )
                    }
                } ?: mutableState.update { state ->
                    state.copy(loadingProduct = false)
                }
            }
            // On failure the previous product stays on screen, and only the loading flag is reset.
            if (result is Result.Failure) {
                mutableState.update { state ->
                    state.copy(loadingProduct = false)
                }
            }
        }
    }
}
