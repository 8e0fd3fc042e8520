/*
 * Holds the update screen's state and store-URL events for UpdateActivity. Both the message and
 * the dismiss flag come from the update_type extra, and emitUpdateUrl sends the configured URL
 * through a shared flow that the activity collects.
 */
package com.renmero.mobile.android.feature.appupdates.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction.UpdateAction
import com.renmero.mobile.android.lib.config.model.ConfigModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class UpdateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val config: ConfigModel
) : ViewModel() {
    /**
     * Throws IllegalArgumentException if the extra is missing; it must stay above _state because
     * property initializers run in declaration order.
     */
    val updateType: UpdateAction = requireNotNull(savedStateHandle.get<UpdateAction>("update_type"))

    private val updateEvents = MutableSharedFlow<Event<String>>()

    val updateEventFlow: SharedFlow<Event<String>> = updateEvents.asSharedFlow()

    fun emitUpdateUrl() {
        // With no replay or buffer, an emit made while nothing collects is lost.
        viewModelScope.launch { updateEvents.emit(Event(config.updateUrl().orEmpty())) }
    }

    /**
     * A UrlAction gives a dismissible screen; every other UpdateAction does not.
     */
    private val _state = MutableStateFlow(
        UpdateViewState(updateType.value, updateType is UpdateAction.UrlAction)
    )

    val state: StateFlow<UpdateViewState>
        get() = _state.asStateFlow()
}
