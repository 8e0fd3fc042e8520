package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.regulars.mainscreen.domain.MainScreenRepositoryUseCase
import com.renmero.mobile.android.feature.regulars.mainscreen.model.RegularsListing
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

/**
 * The regulars listing: pages of the customer's regular products followed by other products, and
 * the one-off actions that the fragment carries out (dialogs, product details).
 */
@HiltViewModel
internal class RegularsViewModel @Inject constructor(
    private val dispatchers: AppCoroutinesDispatchers,
    private val getRegularsUseCase: MainScreenRepositoryUseCase,
    private val regularsAnalytics: RegularsAnalytics,
    val screenStateMapper: RegularsScreenStateMapper,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
) : ViewModel() {

    /** The product cards' basket, promotion and long-press actions, as other product lists handle them. */
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.REGULARS, false, null, null, null, null, null, true, null)

    enum class LoadStatus { LOADING, LOADING_OTHERS, ERROR, IDLE }

    data class State(
        val data: RegularsListing? = null,
        val status: LoadStatus = LoadStatus.LOADING,
    )

    sealed class UserAction {
        data class AddToRegulars(val productId: String, val productName: String) : UserAction()
        object LearnMoreClick : UserAction()
        data class FrequencyClick(val productId: String, val frequency: Regular.Frequency) : UserAction()
        data class ProductCardClick(
            val product: ProductItem,
            val taxonomySectionId: String?,
            val promoLabel: String?,
        ) : UserAction()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    private val actions = MutableLiveData<Event<UserAction>>()

    private var pageViewIdProvider: () -> UUID? = { null }
    private var loadJob: Job? = null

    // Set when a load was cut short by onScreenPaused, so the next page view loads again.
    private var stale = false

    init {
        load(LoadStatus.LOADING)
    }

    fun userActions(): LiveData<Event<UserAction>> = actions

    fun currentPageViewId(): UUID? = pageViewIdProvider()

    fun setPageViewIdProvider(provider: () -> UUID?) {
        pageViewIdProvider = provider
    }

    /** A new page view: its regulars count is reported, and a listing left stale is loaded again. */
    fun onPageViewIdChanged(pageViewId: UUID) {
        if (stale) {
            stale = false
            load(LoadStatus.LOADING)
        }
        mutableState.value.data?.let { regularsAnalytics.trackRegularsTotalCount(pageViewId, it.regularProducts.size) }
    }

    fun onScreenPaused() {
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
            stale = true
        }
    }

    /** A product became a regular: the listing is loaded again, since products move between the two lists. */
    fun onRegularAdded() = load(LoadStatus.LOADING_OTHERS)

    fun onFrequencyChanged() = load(LoadStatus.LOADING_OTHERS)

    /** The next page, while the listing has more and nothing is loading. */
    fun onLoadMore() {
        val listing = mutableState.value.data ?: return
        if (loadJob?.isActive == true || !listing.canLoadMore()) return
        loadJob = viewModelScope.launch {
            mutableState.value = mutableState.value.copy(status = LoadStatus.LOADING)
            mutableState.value = try {
                State(withContext(dispatchers.io) { getRegularsUseCase.refreshProducts(listing) }, LoadStatus.IDLE)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                State(listing, LoadStatus.ERROR)
            }
        }
    }

    fun onAddToRegularsClick(product: ProductItem) =
        send(UserAction.AddToRegulars(product.productId, product.description))

    fun onLearnMoreClick() = send(UserAction.LearnMoreClick)

    fun onFrequencyClick(product: ProductItem) =
        send(UserAction.FrequencyClick(product.productId, product.regular?.frequency ?: Regular.Frequency.WEEKLY))

    fun onProductCardClick(product: ProductItem, taxonomySectionId: String?, promoLabel: String?) =
        send(UserAction.ProductCardClick(product, taxonomySectionId, promoLabel))

    private fun send(action: UserAction) {
        actions.value = Event(action)
    }

    // The first page is loaded again; the current data stays on screen meanwhile.
    private fun load(status: LoadStatus) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableState.value = mutableState.value.copy(status = status)
            mutableState.value = try {
                State(withContext(dispatchers.io) { getRegularsUseCase.loadPage() }, LoadStatus.IDLE)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                mutableState.value.copy(status = LoadStatus.ERROR)
            }
        }
    }
}
