/*
 * Hosts the AI meal assistant screen. It collects UI state and one-shot events from a
 * Hilt-provided view model, draws the content and notifications in a full-size box, and shows an
 * image upload bottom sheet on top. Each user action goes straight to a view model method. The
 * only exception is the image button, which flips a local flag that opens the sheet. Navigation
 * leaves the screen only through the caller's callbacks.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.feature.aimealassistant.ui.upload.AiMealAssistantImageUploadContent as ImageUploadContent
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AiMealAssistantScreen(
    onBack: () -> Unit,
    onShowTrolley: () -> Unit,
    onShowProductDetails: (ShowProductDetailsEvent) -> Unit,
    onShowRecipeDetails: (RecipeEvent) -> Unit,
    onShowShopForIngredients: (String) -> Unit,
    onShowIngredientSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AiMealAssistantViewModel = hiltViewModel<AiMealAssistantViewModel>()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Because the effect is keyed on this value, it restarts only when the events flow emits a
    // different wrapper, and the null check skips any event that was already handled.
    val eventState by viewModel.events.collectAsStateWithLifecycle()
    // rememberSaveable keeps the sheet open or closed across configuration changes, such as
    // rotation.
    var showImageSheet by rememberSaveable { mutableStateOf(false) }
    // Forwards each one-shot navigation event to the matching callback.
    LaunchedEffect(
        key1 = eventState,
        block = {
            val event = eventState.getContentIfNotHandled()
            if (event != null) {
                when (event) {
                    ShowTrolleyEvent -> onShowTrolley()
                    is ShowProductDetailsEvent -> onShowProductDetails(event)
                    is RecipeEvent -> onShowRecipeDetails(event)
                    is ShopForIngredientsEvent -> onShowShopForIngredients(event.recipeId)
                    is IngredientSearchEvent -> onShowIngredientSearch(event.searchTerm)
                }
            }
        }
    )
    Box(modifier = modifier.fillMaxSize()) {
        // The arguments are positional, so their order must match AiMealAssistantContent's
        // parameter list exactly, or callbacks of the same type would be silently swapped.
        AiMealAssistantContent(
            uiState,
            viewModel.imageUrlProvider,
            viewModel.moneyFormatter::formatMoneyAsDecimal,
            onBack,
            viewModel::updateInputText,
            viewModel::sendMessage,
            { showImageSheet = true },
            viewModel::removeImage,
            viewModel::retryRequest,
            viewModel::openRecipesHome,
            viewModel::browseProducts,
            viewModel::onProductClicked,
            viewModel::onRecipeClicked,
            viewModel::onRecipeActionClicked,
        )
        // It comes after the content inside the Box, so notifications draw above the chat.
        SaltNotifications(viewModel)
    }

    // The sheet sits outside the Box. Dismissing it only clears the local flag and leaves the view
    // model unchanged.
    BottomSheet(
        isVisible = showImageSheet,
        sheetState = rememberModalBottomSheetState(),
        title = BottomSheetTitle(
            text = stringResource(id = ResourceIds.imageUploadSheetTitle),
        ),
        onDismissRequest = { showImageSheet = false },
        content = {
            ImageUploadContent(
                uiState.remainingImageSlots,
                { images ->
                    showImageSheet = false
                    // The sheet is already hidden when the chosen images reach the view model. The
                    // slot count shown to the sheet comes from the current uiState.
                    viewModel.addImages(images)
                },
                viewModel::showInfoNotification,
            )
        }
    )
}
