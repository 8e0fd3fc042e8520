/*
 * Models one ordered line of the order details response for kotlinx.serialization: the product,
 * its prices, pack and promotions, the substitutes for it, and the substitution choice. The nested
 * types are shared by the line and by each Item, so both decode prices, packs and promotions
 * alike.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * An ordered product of the order details response, with its substitutes. Written from the one
 * reader, OrderDetailsDtoMapper: only the members it reads. Money and date fields need a
 * contextual serializer registered in the Json configuration used.
 */
@Serializable
data class OrderDetailsDto(
    val productId: String,
    val type: String,
    val retailerProductId: String,
    val name: String,
    val image: Header?,
    val quantity: Int,
    val prices: Prices,
    val pack: Pack,
    val isInCurrentCatalog: Boolean,
    val promotions: List<Promotion>,
    val substitutes: List<Item>,
    @Contextual val expirationDate: LocalDate?,
    val proposedSubstitutes: List<Item>?,
    val substitution: Substitution?,
    val restrictedVisibility: String?,
) {

    /**
     * A substitute of the ordered product, with the same product fields but no nested substitutes,
     * plus its own status.
     */
    @Serializable
    data class Item(
        val productId: String,
        val type: String,
        val retailerProductId: String,
        val name: String,
        val image: Header?,
        val quantity: Int,
        val prices: Prices,
        val pack: Pack,
        val isInCurrentCatalog: Boolean,
        val promotions: List<Promotion>,
        val status: ItemStatus,
    )

    /**
     * With kotlinx.serialization, a nullable property with no default must still be present as a
     * key, though it may be null, unless the Json configuration relaxes this.
     */
    @Serializable
    data class Header(
        val title: String?,
        val subtitle: String?,
    )

    /**
     * Every Money field goes through the contextual serializer. unitPrice is a nested object with
     * its own format text.
     */
    @Serializable
    data class Prices(
        @Contextual val retail: Money,
        @Contextual val offered: Money,
        val unitPrice: Price?,
        @Contextual val pricePerItem: Money,
        @Contextual val grossOffered: Money?,
        @Contextual val netOffered: Money?,
    )

    @Serializable
    data class Price(
        val format: String,
        @Contextual val value: Money,
        @Contextual val valueInCurrencySubunit: Money?,
    )

    @Serializable
    data class Pack(
        val weight: String?,
        val typicalWeight: String?,
    )

    @Serializable
    data class Promotion(
        val id: String,
        val name: String?,
        val presentationMode: String?,
        val image: Image?,
    )

    @Serializable
    data class Image(
        val url: String?,
    )

    /**
     * status has no default or fallback, so a name outside SubstitutionStatus fails decoding of
     * the whole response.
     */
    @Serializable
    data class Substitution(
        val status: SubstitutionStatus,
        val choice: Choice?,
    )

    @Serializable
    data class Choice(
        val id: String?,
    )

    /**
     * The same two names as SubstituteChoice.
     */
    @Serializable
    enum class SubstitutionStatus {
        OPT_OUT,
        SELECTED,
    }

    /**
     * UNKNOWN is chosen only when the server sends that exact name. Any other name fails decoding,
     * unlike RefundRequestedItemDto.Status.fromValue.
     */
    @Serializable
    enum class ItemStatus {
        ACCEPTED,
        PENDING,
        REJECTED,
        UNKNOWN,
    }
}
