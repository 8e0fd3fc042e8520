/*
 * Loads the shop-for-ingredients results for one recipe, turns them into screen state and reports
 * analytics about them. At construction the ViewModel subscribes to page-view events for this page
 * and then starts a load. A successful load enriches the products with basket info, maps them into
 * uiState, sends analytics tagged with the latest page-view id, and starts product-update
 * observation. Those updates come back through observeChanges. Analytics are sent only if a
 * matching page-view event has already arrived when a load succeeds; otherwise they are skipped.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.analytics.event.IngredientsNoResultsEvent
import com.renmero.mobile.android.feature.recipes.domain.model.IngredientSearchResults
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeDetailsUseCase
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as the SelectionCallback that LaunchUseCase pushes product updates into. It also serves as
 * a NotificationHandler by forwarding all five members to notificationController.
 */
@HiltViewModel
internal class ShopForIngredientsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getShopForIngredients: GetRecipeDetailsUseCase,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: EventIdProvider,
    val loginLauncher: AuthLoginHandler,
    private val notificationController: NotificationHandler,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    carouselBuilderFactory: ProductCarouselComposable.ProductCarouselFactory,
    private val observeProductUpdates: LaunchUseCase,
    private val successDataMapper: ShopForIngredientsMapper,
) : ViewModel(),
    SelectionCallback<List<Any>>,
    NotificationHandler {
        /**
         * The card delegate gets the same notificationController this class forwards to, so card
         * notifications and screen notifications share one handler.
         */
        val productCardDelegate =
            productCardDelegateFactory.create(
                PageId.RECIPE_SHOP_FOR_INGREDIENTS, false, null, null, null, null, null, true, notificationController,
            )
        val carouselBuilder = carouselBuilderFactory.create(productCardDelegate)

        /**
         * The route is decoded once from saved state, so recipeId stays fixed for the ViewModel's
         * life and is reused by every reload and analytics event.
         */
        private val destination =
            savedStateHandle.toRoute<RecipesDestinations.ShopForIngredients>()
        private val recipeId = destination.recipeId

        /**
         * State starts as loading, so the first collected value shows progress even before
         * loadIngredients runs.
         */
        private val uiState = MutableStateFlow(ShopForIngredientsState(isLoading = true))
        val uiStateFlow = uiState.asStateFlow()

        /**
         * Starts holding no event (EventState wrapping null).
         */
        private val messageState = MutableStateFlow<EventState<ShopForIngredientsEvent>>(EventState(null))
        val messageStateFlow = messageState.asStateFlow()

        override fun addNotification(
            status: NotificationStatus,
            text: CharSequence,
            closeAction: () -> Unit,
        ) = notificationController.addNotification(status, text, closeAction)

        override fun observeNotifications() = notificationController.observeNotifications()

        override fun dismissNotification(id: UUID) = notificationController.dismissNotification(id)

        override fun removeNotification(id: UUID) = notificationController.removeNotification(id)

        override fun clear() = notificationController.clear()

        /**
         * pageUuidState is written by observePageUuid. The track methods read pageUuid instead.
         */
        private val pageUuidState = MutableStateFlow<UUID?>(null)
        private val pageUuidStateFlow = pageUuidState.asStateFlow()
        /**
         * Because the sharing is Eager, collection begins at construction. The value stays null
         * until the tracker emits an event for this page, then holds the latest id.
         */
        val pageUuid =
            pageViewEventReporterHelper.eventFlow
                .filter { it.pageId == PageId.RECIPE_SHOP_FOR_INGREDIENTS }
                .map { it.id }
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        init {
            pageUuid.launchIn(viewModelScope)

            // Observers are started before the load, so a page-view event emitted while loading is
            // already captured.
            observePageUuid()

            loadIngredients()
        }

        /**
         * Sets loading and clears the error flag before the request. The copy leaves successData
         * as it was, so earlier results survive a reload.
         */
        fun loadIngredients() {
            uiState.update {
                it.copy(
                    isLoading = true,
                    isError = false,
                )
            }
            viewModelScope.launch {
                // Cancellation is rethrown; any other failure becomes a failed Result.
                val result =
                    try {
                        // If the use case returns a different type, the cast throws and the next
                        // catch turns that into a failed result.
                        Result.success(getShopForIngredients.execute(recipeId) as IngredientSearchResults)
                    } catch (e: CancellationException) {
                        // Rethrown so the coroutine still cancels when viewModelScope is cleared,
                        // instead of reporting a false error.
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                result
                    .onSuccess {
                        // Only the UI copy gets basket info. The analytics calls below use the
                        // unenriched result.
                        val resultWithBasketInfo =
                            it.mapProducts(assignBasketInfoForItems::invoke)
                        uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isError = false,
                                successData = successDataMapper.mapToUiState(resultWithBasketInfo),
                            )
                        }
                        trackSearchResults(it)
                        trackEmptyIngredients(it)
                        // Started only after successData exists, so the updates it sends to
                        // observeChanges have products to act on.
                        observeProductUpdates.launch(
                            viewModelScope,
                            this@ShopForIngredientsViewModel,
                        )
                    }.onFailure {
                        // Failure flags an error but keeps any successData from an earlier load.
                        uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isError = true,
                            )
                        }
                    }
            }
        }

        /**
         * Sends one event with recipe id, recipe name and every ingredient's search term. For
         * example, two ingredients give a cluster list of two terms. Nothing is sent while
         * pageUuid is null.
         */
        fun trackSearchResults(ingredientSearchResults: IngredientSearchResults) {
            pageUuid.value?.let {
                analyticsManager.createEventId(
                    AnalyticsEvent2(
                        pageViewId = it,
                        parameters =
                            listOf(
                                AnalyticsEvent2.EventParameter(
                                    key = AnalyticsEvent2.EventParameter.EventParameterKey.RECIPE_ID,
                                    values = listOf(recipeId),
                                ),
                                AnalyticsEvent2.EventParameter(
                                    key = AnalyticsEvent2.EventParameter.EventParameterKey.RECIPE_NAME,
                                    values = listOf(ingredientSearchResults.title),
                                ),
                                AnalyticsEvent2.EventParameter(
                                    key =
                                        AnalyticsEvent2.EventParameter.EventParameterKey
                                            .RECIPE_CLUSTER_LIST,
                                    values =
                                        ingredientSearchResults.ingredientSearch.map { ingredient ->
                                            ingredient.ingredient.searchTerm
                                        },
                                ),
                            ),
                    ),
                )
            }
        }

        /**
         * Sends one IngredientsNoResultsEvent per ingredient whose product list is empty. For
         * example, three ingredients with one empty list give one event. Nothing is sent while
         * pageUuid is null.
         */
        fun trackEmptyIngredients(ingredientSearchResults: IngredientSearchResults) {
            pageUuid.value?.let {
                ingredientSearchResults.ingredientSearch.forEach { ingredient ->
                    if (ingredient.products.isEmpty()) {
                        analyticsManager.createEventId(
                            IngredientsNoResultsEvent(
                                pageViewId = it,
                                recipeId = recipeId,
                                recipeName = ingredientSearchResults.title,
                                searchTerm = ingredient.ingredient.searchTerm,
                                ingredientName = ingredient.ingredient.name,
                            ),
                        )
                    }
                }
            }
        }

        /**
         * Copies each matching page-view id into pageUuidState for as long as viewModelScope
         * lives.
         */
        fun observePageUuid() {
            pageViewEventReporterHelper.eventFlow
                .filter { it.pageId == PageId.RECIPE_SHOP_FOR_INGREDIENTS }
                .onEach { pageUuidState.value = it.id }
                .launchIn(viewModelScope)
        }

        /**
         * The update lambda may run more than once under contention, so it only computes a new
         * state. While successData is null, during a first load or after a failed first load, the
         * state is returned unchanged.
         */
        override fun observeChanges(updateProducts: (List<Any>) -> List<Any>) {
            uiState.update { state ->
                state.successData?.let {
                    state.copy(
                        successData = successDataMapper.transformProducts(it, updateProducts),
                    )
                } ?: state
            }
        }

        /**
         * Retry runs the same load, which resets the loading and error flags first.
         */
        fun retry() {
            loadIngredients()
        }

        /**
         * Asks the tracker for a page-view id for this page. The tracking calls above depend on a
         * matching event reaching eventFlow.
         */
        fun trackPageView() {
            pageViewEventReporterHelper.createPageViewId(
                PageViewEvent(
                    pageId = PageId.RECIPE_SHOP_FOR_INGREDIENTS,
                ),
            )
        }

        /**
         * One-shot events meant for messageStateFlow. StartLoginEvent is the only event type.
         */
        sealed class ShopForIngredientsEvent {
            data object StartLoginEvent : ShopForIngredientsEvent()
        }
    }
