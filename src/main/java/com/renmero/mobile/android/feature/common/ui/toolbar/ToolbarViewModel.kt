/*
 * Turns basket items, toolbar config and the editing-order banner flag into one BasketState that
 * the toolbar observes. It also holds the search query and a rotating search suggestion for the
 * search entry. In init the three sources are combined and mapped to a ToolbarBasket, then passed
 * through computeBasketState. That method builds the price, header label, tax note and
 * editing-order text from resources, formatters and feature flags. Each published state is also
 * fed back to the order banner listener as an expanded flag, and search actions go out as
 * EventState values built from the current query and suggestion.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.common.ui.toolbar.BasketState.BasketLabel
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerVisibility
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerExpansionListener
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasket
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.joda.money.Money
import kotlin.time.Duration.Companion.milliseconds

/**
 * Every flow is collected in viewModelScope, so all collection stops when the ViewModel is
 * cleared.
 */
@HiltViewModel
class ToolbarViewModel @Inject constructor(
    observeBasket: ObserveItemsUseCase,
    observeBasketLoading: ObserveSlotUseCase,
    observeBasketErrors: ObserveBasketUseCase,
    getNLSuggestions: SearchSuggestionsSource,
    private val encryptedPreferenceStore: AuthPreferences,
    private val moneyFormatter: MoneyFormatter,
    private val resources: Resources,
    private val dateAndTimePresentationFormatter: DateTimeFormatter2,
    private val taxPresentationFormatter: PriceFormatter,
    toolbarBasketConfig: Flow<ToolbarBasketConfig>,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val setEditingOrderBannerDisplayedUseCase: OrderBannerExpansionListener,
    private val isEditingOrderBannerEnabledUseCase: ObserveOrderBannerVisibility,
    private val toolbarBasketMapper: ToolbarStateMapper,
) : ViewModel() {

    /**
     * Starts as BasketInvisible, so nothing shows until the combined collector in init has
     * computed a state.
     */
    private val mutableState: MutableStateFlow<BasketState> = MutableStateFlow(BasketState.BasketInvisible)
    val state: StateFlow<BasketState> = mutableState.asStateFlow()

    /**
     * Mirrors the Boolean from the loading use case and stays false until that stream first emits.
     */
    private val mutableBannerVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val bannerVisible: StateFlow<Boolean> = mutableBannerVisible.asStateFlow()

    /**
     * Starts as an EventState holding null, so no action is pending before the first search or
     * clear call.
     */
    private val mutableSearchState = MutableStateFlow<EventState<ToolbarAction>>(EventState(null))
    val searchState = mutableSearchState.asStateFlow()

    /**
     * updateSearchState reads this typed search text when it builds a search action.
     */
    private val mutableQuery = MutableStateFlow("")
    val query = mutableQuery.asStateFlow()

    /**
     * Emits one entry of the latest suggestion list every NL_SUGGESTIONS_DELAY_MILLIS.
     * transformLatest cancels the running loop when a new list arrives, so only the newest list
     * rotates. stateIn starts with null and keeps the loop alive for one second after the last
     * subscriber leaves.
     */
    val suggestions = (getNLSuggestions() as Flow<List<String>>)
        .transformLatest { suggestions ->
            if (suggestions.isEmpty()) {
                // An empty list yields null, so a suggestion from an earlier list is not left
                // showing.
                emit(null)
                return@transformLatest
            }

            // For the list a, b, c the emitted order is a, b, c, a and so on, with the index
            // wrapping through the modulo. The loop never ends by itself and stops only when it is
            // cancelled.
            var index = 0
            while (true) {
                emit(suggestions[index])
                delay(NL_SUGGESTIONS_DELAY_MILLIS)
                index = (index + 1) % suggestions.size
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1_000), null)

    /**
     * Four independent collectors are launched here, and each one runs until viewModelScope is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            // The banner counts as expanded only when the state carries non-blank editing-order
            // text. A null or blank text, or BasketInvisible, reports false.
            state.collect { basketState ->
                val isExpanded = when (basketState) {
                    is BasketState.ShowEditOrderLabelButNotBasket -> basketState.editingOrderText?.isNotBlank() == true
                    is BasketState.BasketVisible -> basketState.editingOrderText?.isNotBlank() == true
                    BasketState.BasketInvisible -> false
                }

                setEditingOrderBannerDisplayedUseCase.onExpandedChanged(isExpanded)
            }
        }

        viewModelScope.launch {
            // Acts only after errors have stopped arriving for 2.5 seconds. If the user is logged
            // out at that point the basket is hidden; otherwise the error leaves the state as it
            // is.
            observeBasketErrors()
                .debounce(2_500.milliseconds)
                .collect {
                    if (!encryptedPreferenceStore.isLoggedIn()) {
                        mutableState.value = BasketState.BasketInvisible
                    }
                }
        }
        viewModelScope.launch {
            // Each loading value is written straight into bannerVisible.
            observeBasketLoading().collect { isLoading ->
                mutableBannerVisible.value = isLoading as Boolean
            }
        }
        viewModelScope.launch {
            // Recomputes whenever any of the three sources emits, but only after each has emitted
            // at least once.
            combine(
                observeBasket(),
                toolbarBasketConfig,
                isEditingOrderBannerEnabledUseCase(),
            ) { basket, basketConfig, isEnabled ->
                val toolbarBasket = if (basketConfig.state == BasketDisplayMode.DisplayCurrentGroupBasket) {
                    // In this mode the config supplies the basket itself, and the observed items
                    // are not used for display.
                    basketConfig.currentGroupBasket
                } else {
                    // Otherwise the mapper builds the basket from the observed items, passing
                    // whether the active group mode is set.
                    toolbarBasketMapper.mapToolbarState(basket, basketConfig.state == BasketDisplayMode.DisplayActiveGroup)
                }
                Triple(toolbarBasket, basketConfig, isEnabled)
            }
                .collect { (basket, basketConfig, isEditingOrderEnabled) ->
                    val isLoggedIn = encryptedPreferenceStore.isLoggedIn()

                    // Login status is read on each emission, not observed, so a login change alone
                    // takes effect only at the next emission of the combined sources.
                    mutableState.value = computeBasketState(
                        basket = basket,
                        isLoggedIn = isLoggedIn,
                        config = basketConfig,
                        isEditingOrderBannerEnabled = isEditingOrderEnabled as Boolean,
                    )
                }
        }
    }

    /**
     * There are three outcomes. A null basket or a logged-out user gives BasketInvisible. A
     * displayed config gives the full BasketVisible. Anything else keeps only the editing-order
     * text. That text is built before the isDisplayed check so both visible variants carry it.
     */
    private fun computeBasketState(
        basket: ToolbarBasket?,
        isLoggedIn: Boolean,
        config: ToolbarBasketConfig,
        isEditingOrderBannerEnabled: Boolean,
    ): BasketState {
        return if (basket != null && isLoggedIn) {
            val editingOrderText = buildEditingOrderMessage(basket, isEditingOrderBannerEnabled)
            if (config.isDisplayed) {
                // The price is enabled exactly when the basket reports itself as synchronized.
                BasketState.BasketVisible(
                    basketPrice = formatBasketTotal(basket),
                    basketPriceEnabled = basket.synchronized,
                    label = buildBasketHeader(basket),
                    editingOrderText = editingOrderText,
                    taxPriceInfo = buildBasketTaxNote(basket),
                )
            } else {
                BasketState.ShowEditOrderLabelButNotBasket(
                    editingOrderText = editingOrderText,
                )
            }
        } else {
            BasketState.BasketInvisible
        }
    }

    /**
     * Returns null unless the banner flag is on and the basket is an order edit. With a changes-by
     * time, that time is formatted as a short future relative date inside the message; without
     * one, the plain editing-order string is used.
     */
    private fun buildEditingOrderMessage(
        basket: ToolbarBasket?,
        isEditingOrderBannerEnabled: Boolean,
    ): String? {
        return if (isEditingOrderBannerEnabled && basket != null && basket.isOrderEdit) {
            val changesBy = basket.orderEditChangesBy

            if (changesBy != null) {
                return resources.getString(
                    ResourceIds.editingOrderChangesBy,
                    dateAndTimePresentationFormatter.formatDateTime(
                        changesBy,
                        DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                        DateTimeFormatter2.TimeMode.RELATIVE,
                        DateTimeFormatter2.RelativeOption.DEVICE,
                    ),
                )
            } else {
                resources.getString(ResourceIds.editingOrder)
            }
        } else {
            null
        }
    }

    private fun formatMinCheckoutText(minimumCheckoutThreshold: Money) =
        resources.getString(
            ResourceIds.minimumCheckoutMessage,
            moneyFormatter.formatMoneyAsDecimal(minimumCheckoutThreshold),
        )

    /**
     * This label can itself be Gone, even when the basket is below the minimum checkout.
     */
    private fun buildMinCheckoutHeader(basket: ToolbarBasket): BasketLabel {
        if (isFeatureEnabled.isEnabled(FeatureFlag.HIDE_HEADER_MIN_CHECKOUT)) {
            return BasketLabel.Gone
        }
        return BasketLabel.MinimumOrder(
            text = formatMinCheckoutText(basket.minimumCheckoutThreshold.money),
            taxInfo = formatTaxNote(basket.minimumCheckoutThreshold.taxation),
        )
    }

    private fun formatSavingsText(savings: Money) =
        resources.getString(
            ResourceIds.savingsMessage,
            moneyFormatter.formatMoneyAsDecimal(savings),
        )

    /**
     * With TAX_NOTES off the note is an empty string, so callers always receive text.
     */
    private fun formatTaxNote(taxation: Taxation?) =
        if (isFeatureEnabled.isEnabled(FeatureFlag.TAX_NOTES)) {
            taxPresentationFormatter.formatTaxType(taxation)
        } else {
            ""
        }

    private fun buildBasketTaxNote(basket: ToolbarBasket): CharSequence = formatMoneyTaxNote(
        money = basket.totals.total,
        taxation = basket.totals.taxation,
    )

    /**
     * Uses the same TAX_NOTES gate. When the flag is on, the note comes from formatIfDiscounted on
     * the given amount and taxation.
     */
    private fun formatMoneyTaxNote(
        money: Money,
        taxation: Taxation?,
    ): CharSequence {
        return if (isFeatureEnabled.isEnabled(FeatureFlag.TAX_NOTES)) {
            taxPresentationFormatter.formatIfDiscounted(
                money,
                taxation,
            )
        } else {
            ""
        }
    }

    /**
     * The order of checks sets priority. Below minimum checkout wins unless both basket split and
     * min spend flags are on; then zero savings gives Gone; any other savings shows the savings
     * text. Example: a basket below minimum with only ENABLE_BASKET_SPLIT on gets the
     * minimum-order label. With both flags on and zero savings it gets Gone.
     */
    private fun buildBasketHeader(basket: ToolbarBasket): BasketLabel {
        val savings = basket.totals.savingsPrice
        val isBasketSplitAndMinSpendEnabled =
            isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT) &&
                isFeatureEnabled.isEnabled(FeatureFlag.MIN_SPEND)
        return when {
            basket.isBelowMinimumCheckout && !isBasketSplitAndMinSpendEnabled -> buildMinCheckoutHeader(basket)
            savings.isZero -> BasketLabel.Gone
            else -> BasketLabel.Savings(
                text = formatSavingsText(savings),
            )
        }
    }

    private fun formatBasketTotal(basket: ToolbarBasket) = moneyFormatter.formatMoneyAsDecimal(basket.totals.total)

    /**
     * Replaces any pending event with a fresh EventState carrying NavigateToBasket.
     */
    fun clearSearchState() {
        mutableSearchState.value = EventState(ToolbarAction.NavigateToBasket)
    }

    /**
     * Emits a search action with an empty query, which therefore carries the currently shown
     * suggestion.
     */
    fun clearQuery() {
        setQuery("")
        updateSearchState()
    }

    fun updateSearchState() {
        val query = query.value
        // The rotating suggestion is only passed on when no query has been typed
        val suggestion = suggestions.value.takeIf { query.isEmpty() }
        // With the query milk the action carries milk and a null suggestion. With an empty query
        // it carries the suggestion now shown, which may itself be null.
        val searchAction = ToolbarAction.NavigateToSearch(query, suggestion)
        mutableSearchState.value = EventState(searchAction)
    }

    /**
     * Only stores the text; no search action is emitted until updateSearchState runs.
     */
    fun setQuery(query: String) {
        mutableQuery.value = query
    }

    private companion object {
        /**
         * Sets the rotation interval for suggestions at 2.5 seconds per entry. The error debounce
         * in init uses its own literal of the same length.
         */
        const val NL_SUGGESTIONS_DELAY_MILLIS = 2_500L
    }
}
