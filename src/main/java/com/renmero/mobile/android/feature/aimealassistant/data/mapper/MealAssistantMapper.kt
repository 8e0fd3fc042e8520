package com.renmero.mobile.android.feature.aimealassistant.data.mapper

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.ChatResponseDto
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel

class MealAssistantMapper {

    fun mapMessages(messages: List<ChatResponseDto>): List<AiMealAssistantModel> {
        // Messages that map to null are dropped here: EmptyDto, and a ResultDto with no recipes.
        return messages.mapNotNull(::mapMessage)
    }

    fun mapMessage(message: ChatResponseDto): AiMealAssistantModel? {
        // No else branch, so adding a ChatResponseDto subtype forces a new branch here.
        return when (message) {
            is ChatResponseDto.TextDto -> {
                AiMealAssistantModel.ReplyContentText(
                    text = message.text(),
                )
            }
            is ChatResponseDto.ResultDto -> {
                // An empty recipe list becomes null rather than an empty RecipeResults, so
                // mapMessages drops it.
                message.recipes
                    .takeIf { it.isNotEmpty() }
                    ?.map(::mapResponse)
                    ?.let(AiMealAssistantModel::RecipeResults)
            }
            is ChatResponseDto.ErrorDto -> {
                // Each cart entry becomes one MealOptions group holding its own product options.
                AiMealAssistantModel.MealResponse(
                    description = message.description(),
                    subtotal = message.subtotal(),
                    total = message.total(),
                    options = message.cart.map(::mapConversation),
                )
            }
            is ChatResponseDto.MessageDto -> {
                AiMealAssistantModel.ProductReply(
                    text = message.text(),
                    products = message.products.map(::mapProductSummary),
                )
            }
            ChatResponseDto.EmptyDto -> {
                null
            }
        }
    }

    /**
     * Only the first image is used; imageUrl is null when images are null or empty.
     */
    fun mapProductSummary(dto: ChatResponseDto.ProductDto): AiMealAssistantModel.ProductReply.ProductHint {
        return AiMealAssistantModel.ProductReply.ProductHint(
            name = dto.product.displayName(),
            available = dto.product.availabilityStatus(),
            imageUrl = dto.product.images()?.firstOrNull(),
        )
    }

    /**
     * priceBeforeDiscount is kept only when it differs from the current unit price. Equal prices
     * give null, while a previous price of 3.00 against a current 2.50 keeps 3.00.
     */
    fun mapProduct(dto: ChatResponseDto.ProductDto): AiMealAssistantModel.MealResponse.MealOptions.MealOption {
        return AiMealAssistantModel.MealResponse.MealOptions.MealOption(
            name = dto.product.displayName(),
            subtitle = dto.product.subtitle(),
            description = dto.product.description(),
            quantity = dto.quantity(),
            available = dto.product.availabilityStatus(),
            imageUrl = dto.product.images()?.firstOrNull(),
            price = dto.product.priceInformation().currentUnitPrice(),
            priceBeforeDiscount = dto.product.priceInformation()
                .previousUnitPrice()
                .takeUnless { it == dto.product.priceInformation().currentUnitPrice() },
        )
    }

    fun mapConversation(dto: ChatResponseDto.ErrorDto.CartItemDto): AiMealAssistantModel.MealResponse.MealOptions {
        return AiMealAssistantModel.MealResponse.MealOptions(
            name = dto.name(),
            options = dto.products().map(::mapProduct),
        )
    }

    fun mapResponse(dto: ChatResponseDto.ResultDto.RecipeDto): AiMealAssistantModel.RecipeResults.RecipeResult {
        return AiMealAssistantModel.RecipeResults.RecipeResult(
            name = dto.recipe().name(),
            description = dto.recipe().description(),
            servings = dto.recipe().servings(),
            customerMealId = dto.recipe().customerMealId(),
            imageUrl = dto.recipe().image()?.imageUrl(),
            options = dto.options().map(::mapConversation),
        )
    }
}
