/*
 * Loads instant shop items once, when the view model is created, and exposes the outcome as a
 * navigation state. The state starts Idle and moves to ReadyToNavigate once the load finishes,
 * whether it succeeded or not. Opening the shop is then handed to the shared navigator.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.instantshop.domain.usecase.GetInstantShopUseCase
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopToBasketNavigationParams
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class InstantShopViewModel2 @Inject constructor(
    addInstantShopItems: GetInstantShopUseCase,
    savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * Reads the Loading route's arguments, so this view model must be created under that
     * destination's back stack entry.
     */
    private val pageViewId = savedStateHandle.toRoute<InstantShopDestinations.Loading>().pageViewId

    /**
     * A null id gives a null UUID; a string not in UUID form makes fromString throw while the view
     * model is being built.
     */
    private val pageViewUuid: UUID? = pageViewId?.let { UUID.fromString(it) }

    private val mutableState = MutableStateFlow<NavigationState>(NavigationState.Idle)
    val state: StateFlow<NavigationState>
        get() = mutableState

    init {
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure still leads to an (empty) instant shop
            val result = try {
                Result.success(addInstantShopItems.execute(pageViewUuid) as List<com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem>)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // On success the loaded items replace Idle; a load that returns an empty list looks
            // the same as a failure to the UI.
            result.onSuccess { items ->
                mutableState.update { NavigationState.ReadyToNavigate(InstantShopState(items)) }
            }.onFailure {
                mutableState.update { NavigationState.ReadyToNavigate(InstantShopState(emptyList())) }
            }
        }
    }

    /**
     * Navigation goes through the injected navigator with the given context and state; it leaves
     * this view model's state flow unchanged.
     */
    fun openInstantShop(context: Context, instantShopState: InstantShopState) {
        navigator.navigate(InstantShopToBasketNavigationParams(context, instantShopState))
    }
}
