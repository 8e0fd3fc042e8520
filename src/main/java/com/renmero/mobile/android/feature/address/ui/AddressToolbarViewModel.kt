package com.renmero.mobile.android.feature.address.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.korea.ui.AddressKoreaEvent
import com.renmero.mobile.android.feature.address.korea.ui.AddressSharedState
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Activity-scoped view model shared by the screens of an add-address flow: it holds the toolbar
 * (title, back button), the chosen address and candidates, and passes toolbar clicks on as
 * actions for AddressToolbarEventListener and as their names to the screen's listener.
 */
class AddressToolbarViewModel(handle: SavedStateHandle = SavedStateHandle()) : ViewModel() {
    // The map flow's activity extra (AddAddressMapActivity.createIntent), which its default view model factory hands over.
    private val stateFlow = MutableStateFlow(AddressSharedState(shouldSkipCandidateList = handle["SKIP_CANDIDATE_LIST"] ?: false))
    val state: StateFlow<AddressSharedState> = stateFlow.asStateFlow()

    private val actionsFlow = MutableStateFlow(EventState<AddressKoreaEvent?>(null))
    val actions: StateFlow<EventState<AddressKoreaEvent?>> = actionsFlow.asStateFlow()

    /** Set by the screen shown; hears the name of each toolbar button clicked. */
    @set:JvmName("assignListener")
    var listener: ((String) -> Unit)? = null

    var address: IGeocodedAddress?
        @JvmName("getSharedAddress") get() = stateFlow.value.address
        @JvmName("setSharedAddress") set(value) = stateFlow.update { it.copy(address = value) }

    var isActionItemsVisible: Boolean = true
        private set

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun setToolbarButtonListener(listener: (String) -> Unit) = setListener(listener)

    fun clearToolbarButtonListener() {
        listener = null
    }

    fun setTitle(title: String) = stateFlow.update { it.copy(toolbarTitle = title) }

    fun setBackButtonVisible(isVisible: Boolean) = stateFlow.update { it.copy(isBackButtonVisible = isVisible) }

    fun setCandidates(candidates: List<IGeocodedAddress>) = stateFlow.update { it.copy(candidates = candidates) }

    fun setAddress(address: IGeocodedAddress) {
        this.address = address
    }

    fun setSelectedAddress(address: IGeocodedAddress) = setAddress(address)

    fun onAddressSelected(address: IGeocodedAddress) = setAddress(address)

    fun onSearchUkBackupAddressScreenOpened(title: String) = setTitle(title)

    fun onChangeActionItemsVisibility(isVisible: Boolean) {
        isActionItemsVisible = isVisible
    }

    fun onBackClicked() = send(AddressKoreaEvent.OnBackClicked.INSTANCE)

    fun onCloseClicked() = send(AddressKoreaEvent.OnCloseClicked.INSTANCE)

    private fun send(event: AddressKoreaEvent) {
        listener?.invoke(event.toString())
        actionsFlow.value = EventState(event)
    }
}
