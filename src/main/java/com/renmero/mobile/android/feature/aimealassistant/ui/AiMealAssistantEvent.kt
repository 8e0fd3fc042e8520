package com.renmero.mobile.android.feature.aimealassistant.ui

/** One-shot navigation events of the AI meal assistant sheet; the screen hands each to its callback. */
internal sealed interface AiMealAssistantEvent

internal data object ShowTrolleyEvent : AiMealAssistantEvent

internal data class ShowProductDetailsEvent(
    val productId: String,
    val quantity: Int,
    val orderFieldId: String,
) : AiMealAssistantEvent

internal data class RecipeEvent(val recipeId: String) : AiMealAssistantEvent

internal data class ShopForIngredientsEvent(val recipeId: String) : AiMealAssistantEvent

internal data class IngredientSearchEvent(val searchTerm: String) : AiMealAssistantEvent
