/*
 * Builds the bottom sheet's UI state from recommendations that were already loaded, then keeps
 * that state current. At construction it reads the arguments and takes a one-time snapshot of the
 * recommendations state. A Success is mapped into mutableState; anything else emits the Idle event
 * and leaves state null. The ViewModel then registers itself for product updates and merges the
 * quick-add flag asynchronously. Both of these update only a non-null state, so nothing changes
 * after a start that was not Success.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState.RecommendationsState
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class RecommendedProductsBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val stateMapper: RecommendedProductsUiMapper,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    notificationObservable: NotificationHandler,
    recommendationsManager: RecommendProductsViewModel,
    observeProductUpdatesUseCase: LaunchUseCase,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
) : ViewModel(), NotificationHandler by notificationObservable, SelectionCallback<List<ProductUIModel>> {

    sealed interface BannerClicked {
        object Idle : BannerClicked
    }

    private val args = RecommendedProductsBottomSheetFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Read once through .value; later emissions of the recommendations state are not observed
     * here.
     */
    private val initialRecommendations = recommendationsManager.state.value

    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(args.pageId, false, null, null, null, null, null, true, this)

    private val mutableState = MutableStateFlow<RecommendedProductsBottomSheetState?>(null)

    val state = mutableState.asStateFlow()

    private val mutableEventState = MutableStateFlow<EventState<BannerClicked>>(EventState(null))
    val eventState = mutableEventState.asStateFlow()

    val pageViewId = args.pageViewId

    /**
     * The init block runs after the property initializers above it, so args, the snapshot and both
     * flows exist before it reads or updates them.
     */
    init {
        when (initialRecommendations) {
            is RecommendationsState.Success -> mutableState.update {
                stateMapper.mapState(
                    initialRecommendations.productItem,
                    initialRecommendations.recommendations,
                    args.analyticsProductList,
                )
            }
            else -> mutableEventState.update { EventState(BannerClicked.Idle) }
        }

        // Started after the first state is set, so product changes reported through observeChanges
        // find the mapped state.
        observeProductUpdatesUseCase.launch(viewModelScope, this)

        updateQuickAddEligibility()
    }

    private fun updateQuickAddEligibility() {
        viewModelScope.launch {
            val shouldShowQuickAdd = isEligibleForQuickAdd()
            // If the check finishes while state is null, as after a non-Success snapshot, the flag
            // is dropped.
            mutableState.update { it?.let { state -> stateMapper.withFlag(state, shouldShowQuickAdd) } }
        }
    }

    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus?) {
        // Only the Default status triggers a new eligibility check; null and other statuses leave
        // the flag unchanged.
        if (quickAddResult == BulkQuickAddStatus.Default) {
            updateQuickAddEligibility()
        }
    }

    override fun observeChanges(updateProducts: (List<ProductUIModel>) -> List<ProductUIModel>) {
        mutableState.update { it?.let { state -> stateMapper.transformProducts(state, updateProducts) } }
    }
}
