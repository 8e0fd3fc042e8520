/*
 * Drives the add-to-regulars screen by keeping quantity, frequency, loading and blur state in one
 * state flow, plus a separate action flow for the picker result. The screen's arguments are read
 * from the saved state when the view model is built. The UI sets quantity and frequency, then
 * calls addToRegulars, which maps the current state to a domain model, saves it through the use
 * case, and either shows an error notification or publishes a Created result. From init, an
 * age-verification flow is collected through AgeVerifiedCollector, which writes the blur flag
 * straight into mutableUiState. Notifications are delegated to the injected handler.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.regulars.Frequency
import com.renmero.mobile.android.feature.regulars.common.domain.usecase.SetRegularFrequencyUseCase
import com.renmero.mobile.android.feature.regulars.common.ui.model.RegularsFrequencyMapper
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.regulars.ProductPicker
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.concurrent.CancellationException
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AddToRegularsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    uiStateMapper: RegularsItemMapper,
    private val addToRegularsUseCase: SetRegularFrequencyUseCase,
    private val regularUiMapper: RegularsFrequencyMapper,
    private val resources: Resources,
    private val analytics: RegularsAnalytics,
    private val alcoholAgeVerifiedUseCase: FlowUseCase,
    private val markAlcoholAgeVerifiedUseCase: ActionUseCase,
    private val notifications: NotificationHandler
) : ViewModel(), NotificationHandler by notifications {

    /**
     * requireNotNull throws at construction if "argData" is absent, so the view model cannot exist
     * without its arguments.
     */
    private val args = requireNotNull(savedStateHandle.get<AddToRegularsArgs>("argData"))
    private val listId = args.product
    private val itemId = args.pageViewId
    private val analyticsSource = args.analyticsData

    /**
     * The initial state comes from the mapper; later changes all go through update, whose atomic
     * compare-and-set keeps writes from the UI and from the collector from overwriting each other.
     */
    val mutableUiState = MutableStateFlow(uiStateMapper.map(listId))
    val uiState = mutableUiState.asStateFlow()

    /**
     * Holds null until a save succeeds, so collectors see no picker result before then.
     */
    private val mutableActionState = MutableStateFlow(EventState<ProductPicker.PickerResult>(null))
    val actionState = mutableActionState.asStateFlow()

    init {
        observeAlcoholAgeVerified()
    }

    fun updateQuantity(quantity: Int) = mutableUiState.update { it.withQuantity(quantity) }

    fun trackAddedToRegulars() {
        analytics.trackAddToRegularsModalDisplayed(listId, itemId)
    }

    fun setFrequency(frequency: Frequency) {
        mutableUiState.update { it.withFrequency(frequency) }
    }

    private fun updateLoading(loading: Boolean) = mutableUiState.update { it.withLoading(loading) }

    fun addToRegulars() {
        viewModelScope.launch {
            updateLoading(true)
            // Frequency and quantity are read when the coroutine runs, so values set before
            // addToRegulars was called are the ones sent.
            val regular = regularUiMapper.toDomainModel(uiState.value.frequency, uiState.value.quantity)

            // Cancellation is rethrown, every other failure becomes a failed result
            val result = try {
                Result.success(addToRegularsUseCase(listId, regular) as ProductItem)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // On failure the error is logged, tracked as a network-error toast and shown as an
            // error notification, and the action state keeps its previous value.
            result.exceptionOrNull()?.let {
                Timber.e(it, "AddToRegulars error")
                analytics.trackToastDisplayed(itemId, RegularsAnalytics.RegularsEventType.NetworkError)
                val errorMessage = resources.getString(ResourceIds.addToRegularsError)
                addNotification(NotificationStatus.ERROR, errorMessage)
            }

            // On success the returned item is published as a Created result, and analytics
            // receives the same quantity and frequency that were sent.
            result.onSuccess {
                mutableActionState.value =
                    EventState(ProductPicker.PickerResult.Created(it))
                analytics.trackAddToRegulars(it, regular.quantity, regular.frequency, itemId, analyticsSource)
            }
            updateLoading(false)
        }
    }

    fun showWarningMessage() {
        viewModelScope.launch {
            val errorMessage = resources.getString(ResourceIds.addToRegularsWarning)
            addNotification(NotificationStatus.WARNING, errorMessage)
        }
    }

    fun markAgeVerified() {
        viewModelScope.launch {
            markAlcoholAgeVerifiedUseCase.execute()
        }
    }

    /**
     * Collection lasts as long as viewModelScope, and each emitted Boolean recomputes shouldBlur.
     */
    private fun observeAlcoholAgeVerified() {
        viewModelScope.launch {
            (alcoholAgeVerifiedUseCase() as StateFlow<Boolean>).collect(AgeVerifiedCollector(this@AddToRegularsViewModel))
        }
    }
}
