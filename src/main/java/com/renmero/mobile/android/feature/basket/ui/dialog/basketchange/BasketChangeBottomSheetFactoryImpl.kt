package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent

internal class BasketChangeBottomSheetFactoryImpl : BasketChangeContent {

    @Composable
    override fun Create(
        basketChangeProposition: Basket,
        trigger: BasketAnalytics,
        onBackClicked: () -> Unit,
        onCloseClicked: () -> Unit,
        onConfirmClicked: () -> Unit,
    ) {
        // Taken from the nearest ViewModelStoreOwner, so recomposition reuses the same instance.
        val viewModel: BasketChangeViewModel = viewModel()
        // Re-runs init only when a different basket is passed; a new trigger alone does not
        // restart it.
        LaunchedEffect(basketChangeProposition) {
            viewModel.init(basketChangeProposition, trigger)
        }

        // Kept outside the null-state check so navigation events are handled even before any state
        // arrives.
        BasketChangeBottomSheetNavigation(viewModel, onBackClicked, onCloseClicked, onConfirmClicked)

        val viewState by viewModel.state.collectAsStateWithLifecycle()
        // Nothing is drawn until the view model has produced a state.
        viewState?.let {
            BasketChangeBottomSheet(it, viewModel)
        }
    }

    @Composable
    fun BasketChangeBottomSheetNavigation(
        viewModel: BasketChangeViewModel,
        onBackClicked: () -> Unit,
        onCloseClicked: () -> Unit,
        onConfirmClicked: () -> Unit,
    ) {
        val eventState by viewModel.actions.collectAsStateWithLifecycle()
        // Keyed on the event value, so each newly emitted event restarts this effect.
        LaunchedEffect(eventState) {
            // Each event is handled once; an already consumed event yields null
            when (eventState.getContentIfNotHandled()) {
                BasketChangeAction.Back -> onBackClicked()
                BasketChangeAction.Close -> onCloseClicked()
                BasketChangeAction.Confirm -> onConfirmClicked()
                null -> Unit
            }
        }
    }
}
