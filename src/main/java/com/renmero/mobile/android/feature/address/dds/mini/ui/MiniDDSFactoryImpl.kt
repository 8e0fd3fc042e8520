/*
 * Connects a PropositionSelectorViewModel, built through Hilt with a factory for a Regular address
 * and the current pageId, to the MiniDDS composable and two child modals. render wraps Create in a
 * composable lambda and runs it with the caller's composer. Create feeds the lifecycle-aware view
 * model state to MiniDDS and sends its callbacks back to the view model. It then opens either a
 * BasketChangeContent or a BottomSheetScreen modal, whose close and confirm callbacks also return
 * to the view model. One-off view model actions are forwarded to the caller's onAction.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.ui.utils.CollectEvent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.MiniModal
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen
import com.renmero.mobile.android.lib.address.domain.model.AddressType
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.StateFlow
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent
import javax.inject.Inject

public class MiniDDSFactoryImpl @Inject constructor(
    private val basketChangeUi: BasketChangeContent,
    private val bottomSheetUi: BottomSheetScreen,
) : MiniAddressScreen {

    // The interface is in compiled form (explicit composer): its call runs the composable body below with the
    // caller's composer.
    override fun render(modifier: Modifier, pageId: PageId, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        // onEvent returns Any?, so it is wrapped to fit the (Any) -> Unit callback Create expects,
        // dropping the result.
        val content: @Composable () -> Unit = { Create(modifier, pageId) { onEvent(it) } }
        // The lambda is invoked as a function of composer and flags, so the content runs inside
        // the caller's composition; the lowest bit is set on the caller's flags before they are
        // passed on.
        BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content).invoke(composer, changed or 1)
    }

    @Composable
    fun Create(
        modifier: Modifier,
        pageId: PageId,
        onAction: (Any) -> Unit,
    ) {
        // Keyed on pageId so the creation callback is rebuilt only when the page changes.
        val factory: (PropositionSelectorViewModel.ViewModelFactory) -> PropositionSelectorViewModel = remember(pageId) {
            { it.create(type = AddressType.Regular, pageId = pageId) }
        }
        // hiltViewModel uses the callback only when it creates the view model, so an existing
        // instance keeps the pageId it was built with.
        val viewModel: PropositionSelectorViewModel =
            hiltViewModel<PropositionSelectorViewModel, PropositionSelectorViewModel.ViewModelFactory>(
                creationCallback = factory,
            )
        // Reruns whenever pageId changes, passing the new id to a view model that may have been
        // created for an earlier page.
        LaunchedEffect(pageId) {
            viewModel.setPageId(pageId)
        }
        // Reading the delegated state here makes each new state recompose both MiniDDS and the
        // modal choice below.
        val model by viewModel.state.collectAsStateWithLifecycle()
        // The slot id flow is collected with lifecycle awareness and given to the impression state
        // wrapper around MiniDDS.
        ProvideImpressionFastState(
            viewModel.slotIdFlow.collectAsStateWithLifecycle(),
        ) {
            MiniDDS(
                state = model,
                modifier = modifier,
                onClick = viewModel::onChangeAddressClicked,
                onPropositionSelected = viewModel::onPropositionClicked,
                onSlotClick = viewModel::onPropositionSelectorModalOpened,
                onPropositionClick = viewModel::onPropositionCardImpression,
                onEvent = viewModel::onCardImpression,
            )
        }
        // Child modal is only shown while the slot state carries content
        when (val currentModel = (model as? AddressSlotState.ContentState)?.childScreen) {
            is MiniModal.BasketChangeModal -> basketChangeUi.content(
                currentModel.data,
                BasketAnalytics.MINI_DDS,
                viewModel::onChildModalClose,
                viewModel::onChildModalClose,
                { viewModel.onChildModalConfirm(BottomSheetState.Action.SelectProposition) },
                r.of(currentComposer),
                0,
            )
            is MiniModal.PropositionSelectorModal -> bottomSheetUi.render(
                data = BottomSheetState.ShowSheet(currentModel.mode, currentModel.trigger),
                onSheetClosed = viewModel::onChildModalClose,
                onPropositionSelected = viewModel::onChildModalConfirm,
            )
            // A state that is not ContentState also makes the safe cast yield null, so it shows no
            // modal.
            null -> Unit
        }
        (viewModel.actions as StateFlow<EventState<Any>>).CollectEvent(onAction)
    }
}
