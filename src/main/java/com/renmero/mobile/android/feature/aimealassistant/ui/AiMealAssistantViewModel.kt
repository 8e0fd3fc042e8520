/*
 * Drives the meal assistant screen. The chat comes from an observed use case, while the draft text
 * and the chosen images are local flows, and all three are combined into one UI state. User
 * actions do one of three things: update those local flows, start use-case calls in
 * viewModelScope, or post a one-shot event for the screen to act on. Notifications are delegated
 * to the injected handler.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantChat
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel.ImportedMeal as MealResponse
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel.RetailerRecipeSuggestions.Recipe as RecipeResult
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ClearConversationUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ObserveMealAssistantStateUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SaveMealPlanUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SendMealRequestUseCase
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("TooManyFunctions")
@dagger.hilt.android.lifecycle.HiltViewModel
internal class AiMealAssistantViewModel @javax.inject.Inject constructor(
    private val resources: Resources,
    private val dispatchers: AppCoroutinesDispatchers,
    private val startChat: ClearConversationUseCase,
    private val sendMessage: SaveMealPlanUseCase,
    private val retryRequest: SendMealRequestUseCase,
    observeChat: ObserveMealAssistantStateUseCase,
    val imageUrlProvider: UrlBuilder,
    val moneyFormatter: MoneyFormatter,
    private val notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * This flow is read synchronously by currentState and by the init check, so it needs a current
     * value rather than only emissions.
     */
    private val chat: StateFlow<AiMealAssistantChat> = observeChat.observeState()
    private val inputText = MutableStateFlow(AiMealAssistantUiState.DEFAULT_VALUE)
    private val selectedImages = MutableStateFlow<List<ImageSource>>(emptyList())

    /**
     * Started eagerly, so uiState.value follows changes even with no collector; the default state
     * shown here is replaced once combine first emits.
     */
    val uiState: StateFlow<AiMealAssistantUiState> =
        combine(
            chat,
            inputText,
            selectedImages,
        ) { chatValue, inputTextValue, selectedImagesValue ->
            AiMealAssistantUiState(
                messages = chatValue.messages,
                isAwaitingReply = chatValue.hasPendingMessage(),
                inputText = inputTextValue,
                selectedImages = selectedImagesValue,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AiMealAssistantUiState())

    /**
     * If the observed chat is empty when the view model is created, clearHistory runs once in the
     * background; a chat that already has content is left as it is.
     */
    init {
        if (chat.value.isEmptyChat()) {
            viewModelScope.launch {
                startChat.clearHistory()
            }
        }
    }

    /**
     * Holds only the latest event, wrapped in EventState; each click replaces whatever was there,
     * and it starts as an empty wrapper.
     */
    private val eventState = MutableStateFlow(EventState<AiMealAssistantEvent>(null))
    val events: StateFlow<EventState<AiMealAssistantEvent>> = eventState.asStateFlow()

    /**
     * Built from the flows' current values instead of uiState.value, so the checks in addImages
     * and sendMessage see changes made just before them without waiting for combine to re-emit.
     */
    private val currentState: AiMealAssistantUiState
        get() = AiMealAssistantUiState(
            messages = chat.value.messages,
            isAwaitingReply = chat.value.hasPendingMessage(),
            inputText = inputText.value,
            selectedImages = selectedImages.value,
        )

    fun updateInputText(text: String) {
        inputText.value = text
    }

    fun addImages(images: List<ImageSource>) {
        // The free slots are read before the update. For example, with one image held and three
        // offered, only the first offered image is added.
        val availableSlots = currentState.remainingImageSlots
        selectedImages.update { currentImages ->
            currentImages + images.take(availableSlots)
        }
    }

    fun removeImage(index: Int) {
        // An out-of-range index is ignored and leaves the list unchanged.
        val imageToRemove = selectedImages.value.getOrNull(index) ?: return

        deleteCameraImage(imageToRemove)

        // Removal is by position, so an equal image at another index stays in the list.
        selectedImages.update { currentImages -> currentImages.filterIndexed { i, _ -> i != index } }
    }

    /**
     * Hands the failed message back to the request use case in a background coroutine; the UI sees
     * the outcome through the observed chat.
     */
    fun retryRequest(failure: ChatMessage.Failure) {
        viewModelScope.launch {
            retryRequest.sendRequest(failure)
        }
    }

    fun sendMessage() {
        val state = currentState
        // Stops empty drafts and any send while a reply is still pending.
        if (!state.canSubmit) return

        val textToSend = state.inputText.trim()
        val imagesToSend = state.selectedImages

        // The draft is cleared synchronously before the coroutine starts. A quick second tap
        // therefore sees no content, and canSubmit rejects it.
        inputText.value = AiMealAssistantUiState.DEFAULT_VALUE
        selectedImages.value = emptyList()

        viewModelScope.launch {
            sendMessage.savePlan(textToSend, imagesToSend)
        }
    }

    /**
     * Turns the tapped product into a details event; the retailer product id is carried as
     * orderFieldId.
     */
    fun onProductClicked(product: MealResponse.Ingredient.Product) {
        eventState.update {
            EventState(
                ShowProductDetailsEvent(
                    productId = product.productId,
                    quantity = product.quantity,
                    orderFieldId = product.retailerProductId,
                ),
            )
        }
    }

    fun onRecipeClicked(recipe: RecipeResult) {
        eventState.update {
            EventState(RecipeEvent(recipeId = recipe.recipeId))
        }
    }

    fun openRecipesHome() {
        eventState.update {
            EventState(ShowTrolleyEvent)
        }
    }

    fun onRecipeActionClicked(recipe: RecipeResult) {
        eventState.update {
            EventState(ShopForIngredientsEvent(recipeId = recipe.recipeId))
        }
    }

    /**
     * Reads the message text from a string resource and posts it through the delegated
     * notification handler.
     */
    fun showInfoNotification() {
        addNotification(
            status = NotificationStatus.INFO,
            text = resources.getString(ResourceIds.infoNotificationMessage),
        )
    }

    fun browseProducts(meal: MealResponse) {
        // An empty ingredient string leaves nothing to search for, so only a debug log is written
        // and no event is posted.
        val ingredients = meal.productIngredientsText()
        if (ingredients.isEmpty()) {
            Timber.d("Browse products clicked but no ingredient matched a product")
            return
        }
        eventState.update {
            EventState(IngredientSearchEvent(searchTerm = ingredients))
        }
    }

    // Only images taken with the camera are temporary files owned by this screen
    private fun deleteCameraImage(image: ImageSource) {
        if (image !is ImageSource.Camera) return
        // The file is deleted on the IO dispatcher, which keeps disk work off the caller's thread;
        // the result of delete is not checked.
        viewModelScope.launch(dispatchers.io) {
            image.file.delete()
        }
    }
}
