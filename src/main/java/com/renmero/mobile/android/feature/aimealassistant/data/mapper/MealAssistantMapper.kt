package com.renmero.mobile.android.feature.aimealassistant.data.mapper

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.MessageComponentDto
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel

class MealAssistantMapper @javax.inject.Inject constructor() {

    fun mapMessages(messages: List<MessageComponentDto>): List<AiMealAssistantModel> {
        // Messages that map to null are dropped here: Unknown, and suggestions with no recipes.
        return messages.mapNotNull(::mapMessage)
    }

    fun mapMessage(message: MessageComponentDto): AiMealAssistantModel? {
        // No else branch, so adding a MessageComponentDto subtype forces a new branch here.
        return when (message) {
            is MessageComponentDto.Text -> {
                AiMealAssistantModel.Text(
                    body = message.text,
                )
            }
            is MessageComponentDto.RetailerRecipeSuggestions -> {
                // An empty recipe list becomes null rather than empty suggestions, so
                // mapMessages drops it.
                message.recipes
                    .takeIf { it.isNotEmpty() }
                    ?.map(::mapResponse)
                    ?.let(AiMealAssistantModel::RetailerRecipeSuggestions)
            }
            is MessageComponentDto.ImportedMeal -> {
                // Each ingredient keeps its own matching products.
                AiMealAssistantModel.ImportedMeal(
                    title = message.title,
                    servings = message.numberOfServings,
                    totalTimeInMinutes = message.totalTimeInMinutes,
                    ingredients = message.ingredients.map(::mapConversation),
                )
            }
            is MessageComponentDto.AddedToTrolleyMeal -> {
                AiMealAssistantModel.AddedToTrolleyMeal(
                    title = message.title,
                    products = message.products.map(::mapProductSummary),
                )
            }
            MessageComponentDto.Unknown -> {
                null
            }
        }
    }

    /**
     * Only the first image is used; imageId is null when image ids are null or empty.
     */
    fun mapProductSummary(dto: MessageComponentDto.Product): AiMealAssistantModel.AddedToTrolleyMeal.Product {
        return AiMealAssistantModel.AddedToTrolleyMeal.Product(
            productId = dto.product.productId,
            favorite = dto.product.isFavorite,
            imageId = dto.product.imageIds?.firstOrNull(),
        )
    }

    /**
     * wasPrice is kept only when it differs from the current price. Equal prices give null, while
     * a raw price of 3.00 against a current 2.50 keeps 3.00.
     */
    fun mapProduct(dto: MessageComponentDto.Product): AiMealAssistantModel.ImportedMeal.Ingredient.Product {
        return AiMealAssistantModel.ImportedMeal.Ingredient.Product(
            productId = dto.product.productId,
            retailerProductId = dto.product.retailerProductId,
            name = dto.product.description,
            quantity = dto.quantity,
            favorite = dto.product.isFavorite,
            imageId = dto.product.imageIds?.firstOrNull(),
            price = dto.product.price.each,
            wasPrice = dto.product.price.raw
                .takeUnless { it == dto.product.price.each },
        )
    }

    fun mapConversation(dto: MessageComponentDto.ImportedMeal.Ingredient): AiMealAssistantModel.ImportedMeal.Ingredient {
        return AiMealAssistantModel.ImportedMeal.Ingredient(
            text = dto.description,
            products = dto.products.map(::mapProduct),
        )
    }

    fun mapResponse(dto: MessageComponentDto.RetailerRecipeSuggestions.Suggestion): AiMealAssistantModel.RetailerRecipeSuggestions.Recipe {
        return AiMealAssistantModel.RetailerRecipeSuggestions.Recipe(
            recipeId = dto.recipe.recipeId,
            title = dto.recipe.title,
            totalTimeInMinutes = dto.recipe.totalTimeMinutes,
            imageUrl = dto.recipe.image,
            servings = dto.recipe.servings?.number,
            ingredients = dto.ingredients.map(::mapConversation),
        )
    }
}
