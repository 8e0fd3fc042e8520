/*
 * Converts wallet network DTOs into domain wallet and payment-method models, using Android string
 * resources to build display text. mapWallet hands each item to mapWalletItem. mapWalletItem first
 * resolves a brand from the item's type string, then builds a primary and an optional alternative
 * description from that brand, the method type and the expiry fields.
 */
package com.renmero.mobile.android.lib.payment.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletItemDto
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import javax.inject.Inject

internal class WalletMapper @Inject constructor(private val resources: Resources) {

    /**
     * The external flag is copied as is; a null item list becomes an empty payment-method list.
     */
    fun mapWallet(wallet: WalletDto) = Wallet(
        isExternal = wallet.externalWallet, paymentMethods = mapWalletItems(wallet.walletItems)
    )

    private fun mapWalletItems(walletItems: List<WalletItemDto>?): List<WalletDetails.PaymentMethod> =
        walletItems?.map { item -> mapWalletItem(item) } ?: emptyList()

    fun mapWalletItem(walletItem: WalletItemDto): WalletDetails.PaymentMethod {
        // The brand is resolved before the description because the description branch and the card
        // label both depend on it.
        val cardType = parseCardType(walletItem.type)
        val description = buildDescription(walletItem, cardType)
        return WalletDetails.PaymentMethod(
            id = walletItem.walletItemId,
            walletItemDesc = description.description,
            brand = cardType,
            methodType = walletItem.methodV2,
            isExpired = walletItem.expired,
            isSetDefault = walletItem.default,
            instrumentId = walletItem.fundingInstrumentId,
            type = walletItem.paymentMethodGroup,
            altDesc = description.altDescription
        )
    }

    /**
     * The first matching case wins, in this order: PayPal, card with full expiry, card without
     * full expiry, anything else.
     */
    private fun buildDescription(walletItem: WalletItemDto, cardBrand: WalletDetails.Brand): WalletItemDescription {
        // A null title becomes an empty string, so the formatted strings never receive null.
        val title = walletItem.title ?: ""
        val month = walletItem.expiryMonth
        val year = walletItem.expiryYear
        val methodType = walletItem.methodV2

        val isPaypal = cardBrand == WalletDetails.Brand.PAYPAL
        // Method types are compared case-sensitively here, unlike the case-insensitive brand
        // parsing.
        val isCard: Boolean = methodType == METHOD_TYPE_CARD || methodType == METHOD_TYPE_CONEX

        // Both parts must be present and non-empty; for example, month "07" with year "" counts as
        // no expiry.
        val hasExpiryDate = !(month.isNullOrEmpty() || year.isNullOrEmpty())

        return when {
            // PayPal is checked first, so a PayPal-brand item gets the pay_with text even if its
            // method type is CARDS and it has an expiry.
            isPaypal -> {
                WalletItemDescription(description = title, resources.getString(R.string.pay_with, title))
            }
            // Only this branch and the PayPal branch produce an alternative description.
            isCard && hasExpiryDate -> {
                WalletItemDescription(
                    description = resources.getString(R.string.payment_method_expiry_short, title, month, year),
                    altDescription = resources.getString(
                        R.string.payment_method_card,
                        cardBrand.labelRes?.let(resources::getString).orEmpty(),
                        title,
                        month,
                        year
                    )
                )
            }
            // A card with an incomplete expiry gets the short form, and its alternative
            // description stays null.
            isCard -> {
                WalletItemDescription(description = resources.getString(R.string.payment_method_short, title))
            }
            else -> WalletItemDescription(description = title)
        }
    }

    /**
     * A null type matches no constant and falls to UNKNOWN, as does any unlisted value. Matching
     * ignores case, so "visa_debit" gives VISA_DEBIT. Both "AMEX" and "AMERICAN EXPRESS" (with a
     * space) map to AMERICAN_EXPRESS.
     */
    private fun parseCardType(type: String?): WalletDetails.Brand = when {
        type.equals(CARD_TYPE_PAYPAL, ignoreCase = true) -> WalletDetails.Brand.PAYPAL
        type.equals(CARD_TYPE_VISA, ignoreCase = true) -> WalletDetails.Brand.VISA
        type.equals(CARD_TYPE_VISA_DEBIT, ignoreCase = true) -> WalletDetails.Brand.VISA_DEBIT
        type.equals(CARD_TYPE_MASTERCARD, ignoreCase = true) -> WalletDetails.Brand.MASTERCARD
        type.equals(CARD_TYPE_AMEX, ignoreCase = true) ||
            type.equals(CARD_TYPE_AMERICAN_EXPRESS, ignoreCase = true) -> WalletDetails.Brand.AMERICAN_EXPRESS
        type.equals(CARD_TYPE_CB, ignoreCase = true) -> WalletDetails.Brand.CB
        type.equals(CARD_TYPE_MADA, ignoreCase = true) -> WalletDetails.Brand.MADA
        type.equals(CARD_TYPE_JCB, ignoreCase = true) -> WalletDetails.Brand.JCB
        else -> WalletDetails.Brand.UNKNOWN
    }

    private data class WalletItemDescription(val description: String, val altDescription: String? = null)

    companion object {
        private const val CARD_TYPE_PAYPAL = "PAYPAL"
        private const val CARD_TYPE_VISA = "VISA"
        private const val CARD_TYPE_VISA_DEBIT = "VISA_DEBIT"
        private const val CARD_TYPE_MASTERCARD = "MASTERCARD"
        private const val CARD_TYPE_AMERICAN_EXPRESS = "AMERICAN EXPRESS"
        private const val CARD_TYPE_AMEX = "AMEX"
        private const val CARD_TYPE_CB = "CB"
        private const val CARD_TYPE_MADA = "MADA"
        private const val CARD_TYPE_JCB = "JCB"

        /**
         * These must match the DTO's method type exactly, including case.
         */
        private const val METHOD_TYPE_CARD = "CARDS"
        private const val METHOD_TYPE_CONEX = "CONEXFLOW_TOKEN"
    }
}
