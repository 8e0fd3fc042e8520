/*
 * Holds the state for a product details bottom sheet, built from arguments stored in the saved
 * state handle. The UI configuration is mapped once at construction from the screen configuration
 * and an optional title, and exposed read-only. Clicks from the bottom bar replace a one-shot
 * event held in an EventState, which the UI collects to react.
 */
package com.renmero.mobile.android.feature.product.details.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsBottomSheetUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.BottomSheetMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    uiMapper: BottomSheetMapper,
) : ViewModel(),
    ProductDetailsBottomBarCallback {
    /**
     * Construction throws IllegalStateException when the args are missing, so navigation must
     * supply them.
     */
    val productDetailsArgs = savedStateHandle.get<ProductDetailsArgs>("productDetailsArgs") ?: error("ProductDetailsArgs is required to show Product Details Bottom Sheet")

    private val mutableState: MutableStateFlow<ProductDetailsBottomSheetUiConfiguration> =
        MutableStateFlow(
            uiMapper.map(
                productDetailsArgs.productDetailsScreenConfiguration,
                savedStateHandle.get<String>("bottom_sheet_title_key"),
            ),
        )
    val state: StateFlow<ProductDetailsBottomSheetUiConfiguration> = mutableState
    /**
     * Starts with a null event; each bottom bar callback overwrites it with a new EventState.
     */
    private val mutableBottomSheetState: MutableStateFlow<EventState<ProductDetailsUiEvent?>> =
        MutableStateFlow(EventState(null))
    val bottomSheetState: StateFlow<EventState<ProductDetailsUiEvent?>> = mutableBottomSheetState

    /**
     * Also required, but it is read after the configuration is mapped, so a missing id throws only
     * after mapping has run.
     */
    val productId = savedStateHandle.get<String>("product_id_key") ?: error("Product ID is required to show Product Details Bottom Sheet")

    override fun onAddToListClick() {
        mutableBottomSheetState.update { EventState(ProductDetailsUiEvent.BottomSheetDismissEvent) }
    }

    override fun onDismissClick() {
        mutableBottomSheetState.update { EventState(ProductDetailsUiEvent.CustomButtonClickedEvent(productId)) }
    }
}
