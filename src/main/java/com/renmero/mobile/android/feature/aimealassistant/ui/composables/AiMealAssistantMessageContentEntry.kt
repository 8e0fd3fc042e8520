/*
 * Gives Kotlin callers an internal composable for one assistant reply. It forwards every argument,
 * in the same order and with the current composer, to
 * MessageContentComposables.AiMealAssistantMessageContent. onMessageClick maps a Money amount to a
 * String. Every other callback except onRetry receives the meal, product or recipe it concerns.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import org.joda.money.Money

/**
 * The Kotlin entry of MessageContentComposables.AiMealAssistantMessageContent (compiled form): the
 * body of one assistant reply, with its callbacks in the compiled order.
 */
@Composable
internal fun AiMealAssistantMessageContent(
    component: AiMealAssistantModel,
    network: UrlBuilder,
    onMessageClick: (Money) -> String,
    onRetry: () -> Unit,
    onAction: (AiMealAssistantModel.ImportedMeal) -> Unit,
    onFeedback: (AiMealAssistantModel.ImportedMeal.Ingredient.Product) -> Unit,
    onSelect: (AiMealAssistantModel.RetailerRecipeSuggestions.Recipe) -> Unit,
    onDismiss: (AiMealAssistantModel.RetailerRecipeSuggestions.Recipe) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier defaults to Modifier, so callers that leave it out get an unmodified reply.
    MessageContentComposables.AiMealAssistantMessageContent(
        component, network, onMessageClick, onRetry, onAction, onFeedback, onSelect, onDismiss,
        androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
