package com.renmero.mobile.android.lib.checkout.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.giftcards.GiftCardChangeDto
import kotlinx.serialization.Serializable

/**
 * dto for interacting with gift cards
 * @property changes list of gift card changes
 * @property ineligibleProductsPresent are ineligible products present
 * @property giftCardsAdded have gift cards been added
 * @property alreadyRedeemed list of redeemed cards
 * @property added list of added cards
 * @property restrictions list of restrictions
 */
@Serializable
internal data class GiftCardsDto(
    val changes: List<GiftCardChangeDto>,
    val ineligibleProductsPresent: Boolean,
    val giftCardsAdded: Boolean,
    val alreadyRedeemed: List<AlreadyRedeemedGiftCardDto>,
    val added: List<AddedGiftCardDto>,
    val restrictions: List<String>
)
