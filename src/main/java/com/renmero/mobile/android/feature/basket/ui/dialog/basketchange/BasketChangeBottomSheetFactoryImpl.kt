/*
 * Supplies the basket change sheet through the shared content interface by composing a sheet
 * driven by a view model. Create hands the proposed basket to the view model, routes its one-shot
 * action events to the host callbacks, and draws the sheet only once a state exists.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.util.archcomponents.EventState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent
import javax.inject.Inject

internal class BasketChangeBottomSheetFactoryImpl @Inject constructor() : BasketChangeContent {

    // The built interface is in compiled form (an explicit composer): the sheet is composed with the
    // composer the caller hands in.
    override fun content(
        basket: Basket,
        analytics: BasketAnalytics,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        tertiaryAction: () -> Unit,
        composer: r,
        changed: Int,
    ) = BridgeLambdas.cast<Function2<Composer, Int, Unit>>(
        @Composable { Create(basket, analytics, primaryAction, secondaryAction, tertiaryAction) },
    ).invoke(composer, 1)

    /**
     * Callbacks are passed by position from content, so the primary action becomes back, the
     * secondary action close and the tertiary action confirm.
     */
    @Composable
    fun Create(
        basketChangeProposition: Basket,
        trigger: BasketAnalytics,
        onBackClicked: () -> Unit,
        onCloseClicked: () -> Unit,
        onConfirmClicked: () -> Unit,
    ) {
        // viewModel() scopes the instance to the nearest view model store owner, so it survives
        // recomposition and keeps its state.
        val viewModel: BasketChangeViewModel = viewModel()
        // Keyed on the basket: a different basket restarts the effect and pushes it again, while
        // recomposing with the same basket does not.
        LaunchedEffect(basketChangeProposition) {
            viewModel.showBasketChangeProposition(basketChangeProposition, trigger)
        }

        // Called outside the null check below, so action events are collected even before any view
        // state exists.
        BasketChangeBottomSheetNavigation(viewModel, onBackClicked, onCloseClicked, onConfirmClicked)

        val viewState by viewModel.state.collectAsStateWithLifecycle()
        // Nothing is drawn while the state is still null.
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
        // Keyed on the event wrapper, so each new emission relaunches the effect once.
        LaunchedEffect(eventState) {
            // Each event is handled once; an already consumed event yields null
            when ((eventState as EventState<*>).getContentIfNotHandled()) {
                BasketChangeAction.Back -> onBackClicked()
                BasketChangeAction.Close -> onCloseClicked()
                BasketChangeAction.Confirm -> onConfirmClicked()
                null -> Unit
            }
        }
    }
}
