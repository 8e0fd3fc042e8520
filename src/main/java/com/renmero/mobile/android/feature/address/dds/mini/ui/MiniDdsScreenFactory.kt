/*
 * Shows the mini address proposition preview and, when the view model's state holds a child
 * screen, also renders that screen as a basket-change modal or a proposition bottom sheet. Create
 * obtains a PropositionSelectorViewModel for the Simple type and the given slot id, and passes its
 * state to SimpleMiniDDS along with the click and card-impression handlers. Close and confirm
 * callbacks from either modal go back to the view model. Values from the view model's actions flow
 * are passed to the caller's onEvent.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.MiniModal
import com.renmero.mobile.android.lib.address.domain.model.AddressDdsType
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressPreview
import com.renmero.mobile.android.lib.address.dds.mini.ui.model.PropositionState
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent

class MiniDdsScreenFactory(
    private val basketChangeComponent: BasketChangeContent,
    private val bottomSheetComponent: BottomSheetScreen,
) : MiniAddressPreview {

    @Suppress("LongMethod")
    @Composable
    override fun Create(modifier: Modifier, screenSlotId: PageId, onEvent: (PropositionState) -> Unit) {
        // screenSlotId reaches the factory only when the view model is first created, because
        // creationCallback is not run again for a view model that already exists.
        val viewModel = hiltViewModel<PropositionSelectorViewModel, PropositionSelectorViewModel.ViewModelFactory>(
            creationCallback = { factory -> factory.create(AddressDdsType.Simple, screenSlotId) },
        )
        // Because of that, a later slot id is sent through onPageIdChanged, and the effect
        // restarts whenever screenSlotId changes.
        LaunchedEffect(screenSlotId) { viewModel.onPageIdChanged(screenSlotId) }
        val modelState = viewModel.state.collectAsStateWithLifecycle()
        // The collected slotIdFlow value is handed to the impression provider around
        // SimpleMiniDDS, so card impressions are reported inside that scope.
        ProvideImpressionFastState(viewModel.slotIdFlow.collectAsStateWithLifecycle()) {
            SimpleMiniDDS(
                modelState.value,
                modifier,
                viewModel::onPropositionClicked,
                viewModel::onPropositionCardImpression,
            )
        }
        val model = modelState.value
        // Both ContentState variants carry a child screen; any other state leaves childScreen null
        // and no modal is drawn.
        val contentState = model as? AddressSlotState.ContentState
        val childScreen = contentState?.childScreen
        when (childScreen) {
            is MiniModal.BasketChangeModal -> {
                // Close and dismiss both lead to onChildModalClose. Selecting a proposition
                // confirms with a fixed SelectProposition action.
                basketChangeComponent.render(
                    basket = childScreen.basket,
                    origin = BasketAnalytics.MINI_DDS,
                    onClose = viewModel::onChildModalClose,
                    onDismissRequest = viewModel::onChildModalClose,
                    onSelectProposition = { viewModel.onChildModalConfirm(BottomSheetState.Action.SelectProposition) },
                )
            }
            is MiniModal.PropositionSelectorModal -> {
                // The sheet is built from the child screen's mode and trigger. A chosen
                // proposition goes straight to onChildModalConfirm.
                bottomSheetComponent.render(
                    data = BottomSheetState.ShowSheet(
                        payload = childScreen.mode,
                        analytics = childScreen.trigger,
                    ),
                    onSheetClosed = viewModel::onChildModalClose,
                    onPropositionSelected = viewModel::onChildModalConfirm,
                )
            }
            null -> Unit
        }
        val sheetState = viewModel.actions.collectAsStateWithLifecycle()
        // The effect is keyed on the current action value, so it runs again whenever that value
        // changes. onEvent is called only when getContentIfNotHandled returns non-null.
        LaunchedEffect(sheetState.value) {
            sheetState.value.getContentIfNotHandled()?.let { onEvent(it) }
        }
    }
}
