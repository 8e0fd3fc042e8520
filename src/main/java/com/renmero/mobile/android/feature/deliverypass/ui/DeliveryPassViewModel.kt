/*
 * Supplies state and events for the delivery pass main screen. On creation it marks the state as
 * loading, then fills it with a fixed list of three passes after a simulated wait. Selecting a
 * pass raises a success notification and then posts an action to go to the home screen.
 * Notification calls are forwarded to the injected handler through interface delegation.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.feature.deliverypass.ui.model.DeliveryPassUiModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
internal class DeliveryPassViewModel @Inject constructor(
    private val saltNotificationObservable: NotificationHandler,
) : BaseViewModel<DeliveryPassMainScreenState>(DeliveryPassMainScreenState()),
    NotificationHandler by saltNotificationObservable {

    init {
        loadPasses()
    }

    private fun loadPasses() {
        viewModelScope.launch {
            updateState {
                it.copy(loading = true)
            }
            // The two-second wait runs in viewModelScope, so it is cancelled if the ViewModel is
            // cleared first; until it ends, loading stays true and the list is empty.
            delay(2000L)
            updateState {
                it.copy(
                    loading = false,
                    isSubscribed = false,
                    passes = listOf(
                        DeliveryPassUiModel("Monthly Pass", false, "£15.99", null),
                        DeliveryPassUiModel("Annual Pass", false, "£119.99", "(£10 per month)"),
                        DeliveryPassUiModel("Free Pass", true, "£0.00", null),
                    ),
                )
            }
        }
    }

    fun onPassSelected(pass: DeliveryPassUiModel) {
        addNotification(
            status = NotificationStatus.SUCCESS,
            text = "You now own the pass: ${pass.title}",
        )
        postAction(DeliveryPassAction.DeliveryPassGotoHomeScreen)
    }
}
