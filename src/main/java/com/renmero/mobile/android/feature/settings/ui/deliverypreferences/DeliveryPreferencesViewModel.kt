/*
 * Drives the delivery preferences screen by loading the raw-product separation preference, letting
 * the user toggle it, and saving it back. The screen reads one state flow; loading replaces it
 * wholesale, while checkbox changes and the saving flag only edit a Success state in place.
 * Toggling and saving only take effect after a load has reached Success. Each load and save opens
 * a performance span before its coroutine starts and closes it with or without the error,
 * depending on the result. Notification calls are all forwarded to the injected handler.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationGetter
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationSetter
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.DeliveryPreferences
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.DeliveryPreferencesSpan
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DeliveryPreferencesViewModel @Inject internal constructor(
    private val notificationObservable: NotificationHandler,
    private val resources: Resources,
    private val getRPSPUseCase: SegregationGetter,
    private val saveRPSPUseCase: SegregationSetter,
    private val perfMonitor: PerformanceMonitor,
) : ViewModel(), NotificationHandler {

    /**
     * Starts as Idle so the screen has a value before any load has run.
     */
    private val mutableState = MutableStateFlow<DeliveryPreferencesState>(DeliveryPreferencesState.Idle)
    val state = mutableState.asStateFlow()

    /** The current state if it is [DeliveryPreferencesState.Success], otherwise null. */
    val successState: DeliveryPreferencesState.Success?
        get() = mutableState.value as? DeliveryPreferencesState.Success

    /**
     * The lambda runs only on a Success state; on Idle or Error the function returns before
     * writing, so those states are never overwritten by edits.
     */
    private fun updateSuccessState(update: DeliveryPreferencesState.Success.() -> DeliveryPreferencesState) {
        mutableState.value = successState?.update() ?: return
    }

    fun loadPreferences() {
        with(perfMonitor) {
            startSpan(DeliveryPreferencesSpan.DeliveryPreferencesLoad.INSTANCE)
        }
        viewModelScope.launch {
            // Resetting to Idle makes a reload show the not-loaded state again until the getter
            // answers.
            mutableState.update { DeliveryPreferencesState.Idle }
            val result = getRPSPUseCase()
            // A Success result ends the span with no error and fills the state from the returned
            // preference, with isSaving left at its default of false.
            if (result is Result.Success) {
                val preferences = result.value
                with(perfMonitor) {
                    endSpan(DeliveryPreferencesSpan.DeliveryPreferencesLoad.INSTANCE, null)
                }
                mutableState.value = DeliveryPreferencesState.Success(
                    description = preferences.description,
                    checkboxDescription = preferences.text,
                    separateRawProducts = preferences.value.toBoolean(),
                )
            }
            // A Failure result ends the span with its error and puts that same error in the Error
            // state.
            if (result is Result.Failure) {
                val error = result.error
                with(perfMonitor) {
                    endSpan(
                        DeliveryPreferencesSpan.DeliveryPreferencesLoad.INSTANCE,
                        error,
                    )
                }
                mutableState.value = DeliveryPreferencesState.Error(error)
            }
        }
    }

    /**
     * Used when a save fails, with INFO status.
     */
    fun showInfoSnackbar() {
        val message = resources.getString(R.string.settings_featureDeliveryPreferences_toastError)
        addNotification(NotificationStatus.INFO, message)
    }

    fun showSuccessSnackbar() {
        val message = resources.getString(R.string.settings_featureDeliveryPreferences_toastSuccess)
        addNotification(NotificationStatus.SUCCESS, message)
    }

    /**
     * All notification members forward to the injected handler, so the screen and other holders of
     * that handler see one shared set of notifications.
     */
    override fun observeNotifications() = notificationObservable.observeNotifications()

    override fun addNotification(
        status: NotificationStatus,
        text: CharSequence,
        closeAction: () -> Unit,
    ) = notificationObservable.addNotification(status, text, closeAction)

    override fun removeNotification(id: UUID) = notificationObservable.removeNotification(id)
    override fun dismissNotification(id: UUID) = notificationObservable.dismissNotification(id)

    override fun clear() = notificationObservable.clear()

    /**
     * The breadcrumb is recorded even when no preferences are loaded, but the state change is then
     * dropped.
     */
    fun onSeparateRawProductsChanged(enabled: Boolean) {
        with(perfMonitor) {
            recordBreadcrumb(DeliveryPreferences.CheckboxSelectionChange(enabled))
        }
        // Only the local state changes here; nothing is persisted until saveRawProductsSegregation
        // runs.
        updateSuccessState { copy(separateRawProducts = enabled) }
    }

    fun saveRawProductsSegregation() {
        with(perfMonitor) {
            recordBreadcrumb(DeliveryPreferences.SaveChangesClick)
        }
        // A save click is still logged as a breadcrumb, but without loaded preferences nothing is
        // saved and no span is started.
        val currentState = successState ?: return
        // The value is read before the coroutine starts, so a toggle made while saving does not
        // change what is sent.
        val isRawProduceSegregationEnabled = currentState.separateRawProducts

        with(perfMonitor) {
            startSpan(DeliveryPreferencesSpan.DeliveryPreferencesSave.INSTANCE)
        }
        viewModelScope.launch {
            // isSaving is true only around the setter call. If the state has left Success by now,
            // for example through a reload, both flag updates are skipped.
            updateSuccessState { copy(isSaving = true) }
            val result = saveRPSPUseCase(isRawProduceSegregationEnabled)
            updateSuccessState { copy(isSaving = false) }
            if (result is Result.Success) {
                with(perfMonitor) {
                    endSpan(DeliveryPreferencesSpan.DeliveryPreferencesSave.INSTANCE, null)
                }
                showSuccessSnackbar()
            }
            // On failure the user's checkbox choice stays in the state and only an info snackbar
            // appears. The state does not move to Error.
            if (result is Result.Failure) {
                with(perfMonitor) {
                    endSpan(
                        DeliveryPreferencesSpan.DeliveryPreferencesSave.INSTANCE,
                        result.error,
                    )
                }
                showInfoSnackbar()
            }
        }
    }
}
