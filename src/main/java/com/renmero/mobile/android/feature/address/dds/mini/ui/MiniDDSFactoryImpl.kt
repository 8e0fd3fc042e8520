package com.renmero.mobile.android.feature.address.dds.mini.ui

import androidx.compose.runtime.Composable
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
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.DDSPresentation
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen
import com.renmero.mobile.android.lib.address.domain.model.AddressType
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent

/**
 * Renders the mini address slot, plus any child modal it asks for, using the injected
 * basket-change and bottom-sheet renderers.
 */
public class MiniDDSFactoryImpl(
    private val basketChangeUi: BasketChangeContent,
    private val bottomSheetUi: BottomSheetScreen,
) : MiniAddressScreen {

    @Composable
    override fun Create(
        modifier: Modifier,
        pageId: PageId,
        onAction: (Any) -> Unit,
    ) {
        // Remembered per pageId so the same creation callback is reused across recompositions and
        // rebuilt only when pageId changes.
        val factory: (PropositionSelectorViewModel.ViewModelFactory) -> PropositionSelectorViewModel = remember(pageId) {
            { it.create(type = AddressType.Regular, pageId = pageId) }
        }
        // The view model is created through its assisted factory with the address type fixed to
        // Regular. A retained instance skips the creation callback, so a later pageId reaches it
        // only through setPageId below.
        val viewModel: PropositionSelectorViewModel =
            hiltViewModel<PropositionSelectorViewModel, PropositionSelectorViewModel.ViewModelFactory>(
                creationCallback = factory,
            )
        // Re-runs on every pageId change, keeping an already created view model in step with the
        // current page.
        LaunchedEffect(pageId) {
            viewModel.setPageId(pageId)
        }
        val model by viewModel.state.collectAsStateWithLifecycle()
        // Exposes the current slot id to impression tracking inside the mini slot content.
        ProvideImpressionFastState(
            state = viewModel.slotIdFlow.collectAsStateWithLifecycle(),
        ) {
            MiniDDS(
                model = model,
                modifier = modifier,
                onChange = viewModel::onChangeAddressClicked,
                onSelect = viewModel::onPropositionClicked,
                onViewAll = viewModel::onPropositionSelectorModalOpened,
                onPropositionImpression = viewModel::onPropositionCardImpression,
                onCardImpression = viewModel::onCardImpression,
            )
        }
        // Child modal is only shown while the slot state carries content
        when (val currentModel = (model as? AddressSlotState.Content)?.childScreen) {
            is MiniModal.PropositionSelectorModal -> basketChangeUi.render(
                model = currentModel.basket,
                analytics = BasketAnalytics.MINI_DDS,
                onSelectInPage = viewModel::onChildModalClose,
                onSelectOnTop = viewModel::onChildModalClose,
                onChangeAddress = { viewModel.onChildModalConfirm(DDSPresentation.Mode.SelectProposition) },
            )
            is MiniModal.BasketChangeModal -> bottomSheetUi.render(
                model = DDSPresentation.Content(
                    basket = currentModel.basket,
                    stability = currentModel.stability,
                ),
                onRefresh = viewModel::onChildModalClose,
                onEvent = viewModel::onChildModalConfirm,
            )
            // No content state or no child screen means no modal is drawn.
            null -> Unit
        }
        // Passes view-model actions out to the host through onAction.
        CollectEvent(
            flow = viewModel.actions,
            onAction = onAction,
        )
    }
}
