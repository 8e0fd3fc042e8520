/*
 * Renders a proposition tile bound to a Hilt view model and, when the view model asks for it, a
 * bottom sheet for choosing a proposition. render hands the caller's composer to the private
 * Render composable. Render then fetches the view model, collects its state and draws the tile. It
 * shows the sheet last, and only on request.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimpleAddressScreen
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorState
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import javax.inject.Inject

internal class SimplePropositionSelectorFactoryImpl @Inject constructor(
    private val bottomSheet: BottomSheetScreen,
) : SimpleAddressScreen {
    // The interface is in compiled form (explicit composer): its call runs the composable body
    // below with the caller's composer.
    override fun render(modifier: Modifier, pageId: PageId, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Render(modifier, pageId) }
        // The composable lambda is cast to a (Composer, Int) function so it can be invoked
        // directly with the composer given to render.
        BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content).invoke(composer, changed or 1)
    }

    @Composable
    private fun Render(modifier: Modifier, pageId: PageId) {
        // Throws IllegalStateException with this message if no ViewModelStoreOwner is in the
        // composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // The factory lambda runs only when the owner's store holds no view model yet, so a later
        // pageId change does not create a new one.
        val viewModel = hiltViewModel<SimplePropositionSelectorViewModel, SimplePropositionSelectorViewModel.Factory>(
            viewModelStoreOwner = viewModelStoreOwner,
        ) {
            it.create(
                pageId = pageId,
            )
        }

        val uiState by viewModel.state.collectAsStateWithLifecycle()

        SimplePropositionSelectorTile.propositionSelectorTile(
            androidx.compose.ui.r.of(modifier),
            uiState,
            viewModel::onPropositionBoxClicked,
            viewModel::trackImpression,
            r.of(currentComposer),
            0,
            0,
        )

        // Binding uiState to a local val lets the smart cast to Success work, which the delegated
        // property cannot do.
        when (val finalUiState = uiState) {
            is SimplePropositionSelectorState.Success -> if (finalUiState.showPropositionSelector) {
                bottomSheet.render(
                    data = BottomSheetState.ShowSheet(
                        payload = BottomSheetState.Action.SelectProposition,
                        analytics = TriggerUserAction.MORE_CLICKED,
                    ),
                    onSheetClosed = viewModel::hidePropositionSelector,
                    onPropositionSelected = { viewModel.hidePropositionSelector() },
                )
            }
            else -> Unit
        }
    }
}
