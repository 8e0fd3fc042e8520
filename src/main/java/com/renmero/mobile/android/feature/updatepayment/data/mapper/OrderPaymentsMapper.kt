/*
 * Turns multi-payment network DTOs into domain payment models, filling in localized labels from
 * Android Resources and money text from the formatters. Every public PaymentsMapper method reads
 * its input and then delegates: per-payment work runs through createPaymentInfo, which calls
 * createPaymentMethodType. That method picks one PaymentMethod subtype through an ordered chain of
 * checks on the method type, the method group and the funding instrument. Two of those branches
 * also depend on feature flags. The class keeps no mutable state, so its methods can be called in
 * any order.
 */
package com.renmero.mobile.android.feature.updatepayment.data.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeTimeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentPaymentInfoDto
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.datamodel.promoselector.PromoSelector
import com.renmero.mobile.android.core.common.datamodel.promoselector.promoSelectorOf
import com.renmero.mobile.android.core.common.domain.model.payments.AggregatedPayment
import com.renmero.mobile.android.core.common.domain.model.payments.CardType
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime
import com.renmero.mobile.android.core.common.domain.model.payments.MonetaryCheckoutAdjustment
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentInfo
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethodDetail
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentStatus
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper
import javax.inject.Inject

/**
 * Resources supplies every label, and the loyalty formatter builds loyalty text. The money
 * formatter renders refund and payment-check amounts, and featureFlags gates the gift-card and
 * payment-check branches.
 */
internal class OrderPaymentsMapper @Inject constructor(
    private val resources: Resources,
    private val loyaltyTextFormatter: LoyaltyStringFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val featureFlags: IsFeatureEnabledUseCase
) : PaymentsMapper {
    /**
     * Each aggregated payment becomes an AggregatedPayment of its type and total, in input order;
     * a null info or a null list gives an empty list.
     */
    override fun mapCards(multiPaymentInfo: MultiPaymentInfoDto?) =
        multiPaymentInfo?.aggregatedPayments?.map { AggregatedPayment(it.type, it.total) }.orEmpty()

    /**
     * Only the first payment's charge time is read. Null info, a null or empty payments list, or a
     * null chargeTime each give null.
     */
    override fun mapCard(multiPaymentInfo: MultiPaymentInfoDto?): ChargeTime? =
        multiPaymentInfo?.payments?.firstOrNull()?.chargeTime?.mapSettlementType()

    /**
     * The flag is fixed at true, so a loyalty payment's description comes from its checkout
     * adjustments rather than the saved subtitle.
     */
    override fun mapPaymentInfo(paymentInfo: MultiPaymentPaymentInfoDto): PaymentInfo =
        paymentInfo.createPaymentInfo(true)

    override fun mapCardsWithFlag(
        multiPaymentInfo: MultiPaymentInfoDto?,
        responseHasToRespectValidationFlag: Boolean
    ): List<PaymentMethod> {
        // Each payment becomes a PaymentInfo, and only its method type is kept. Payments whose
        // type resolves to null are dropped, so the result can be shorter than the input, and null
        // info or payments gives an empty list.
        return multiPaymentInfo?.payments?.map {
            it.createPaymentInfo(responseHasToRespectValidationFlag)
        }?.mapNotNull { it.paymentMethodType }.orEmpty()
    }

    // isPositive is the Money check deciding whether an adjustment amount is shown
    private fun MultiPaymentPaymentInfoDto.loyaltyDescription(responseHasToRespectValidationFlag: Boolean): String? {
        val adjustment = lastCheckoutAdjustment
        // When the flag is false, the subtitle from total is used whatever the adjustments hold.
        // Otherwise charged is checked before refunded, so a payment with both amounts positive
        // shows only the charged title, and with neither positive the result is null.
        return when {
            !responseHasToRespectValidationFlag -> loyaltyTextFormatter.formatSavedSubtitle(total)
            adjustment.charged.isPositive -> loyaltyTextFormatter.formatSavedTitle(adjustment.charged)
            adjustment.refunded.isPositive -> loyaltyTextFormatter.formatAmountTitle(adjustment.refunded)
            else -> null
        }
    }

    /**
     * Null or empty becomes "****". formatName passes the last four digits here, so a VISA card
     * with digits "1234" is named "VISA 1234", and one with no digits "VISA ****".
     */
    private val String?.withDefaultCardHolderName: String
        get() = takeUnless { it.isNullOrEmpty() } ?: "****"

    /**
     * A null receiver is passed to cardNumberLabel as an empty string, so the label is still
     * produced.
     */
    private val String?.invoiceNumber: String
        get() = resources.getString(ResourceIds.cardNumberLabel, orEmpty())

    /**
     * Missing digits, month or year (null or empty) gives null. When all three are present, they
     * fill cardDetailsLabel in the order digits, month, year.
     */
    private fun String?.cardDetails(expiryMonth: String?, expiryYear: String?): String? =
        if (isNullOrEmpty() || expiryMonth.isNullOrEmpty() || expiryYear.isNullOrEmpty()) {
            null
        } else {
            resources.getString(ResourceIds.cardDetailsLabel, this, expiryMonth, expiryYear)
        }

    /**
     * Fallback for the LOYALTY group: it carries the loyalty description, which may be null,
     * together with the raw total.
     */
    private fun MultiPaymentPaymentInfoDto.amountPayment(responseHasToRespectValidationFlag: Boolean): PaymentMethod.Cancelled =
        PaymentMethod.Cancelled(
            loyaltyDescription(responseHasToRespectValidationFlag),
            total
        )

    /**
     * Comparison ignores case, so "paypal" matches. A null receiver never equals the non-null
     * literal, so it gives false.
     */
    private fun String?.isPayPal(): Boolean = equals("PAYPAL", ignoreCase = true)
    /**
     * The group and the type must both match. A null type gives false.
     */
    private fun String?.isLoyaltyGiftCard(paymentFormType: String?): Boolean =
        equals("LOYALTY", ignoreCase = true) && paymentFormType.equals("GIFT_CARD", ignoreCase = true)

    private fun String?.isLoyaltyPaymentCheck(paymentFormType: String?): Boolean =
        equals("LOYALTY", ignoreCase = true) && paymentFormType.equals("PAYMENT_CHECK", ignoreCase = true)

    private fun String?.isInvoice(): Boolean = equals("INVOICE", ignoreCase = true)
    private fun String?.isLoyalty(): Boolean = equals("LOYALTY", ignoreCase = true)
    /**
     * The type is compared case-insensitively against each selector's enum name, with the set
     * rebuilt on every call. A match hands the type to createPromoPayment, which covers the same
     * nine selectors but looks them up through promoSelectorOf.
     */
    private fun String?.isKnownPromoType(): Boolean =
        setOf(
            PromoSelector.L_PAY,
            PromoSelector.KAKAOPAY,
            PromoSelector.NAVERPAY,
            PromoSelector.APPLE_PAY,
            PromoSelector.CASH_ON_DELIVERY,
            PromoSelector.BANK_TRANSFER,
            PromoSelector.BLIK,
            PromoSelector.VISA_MOBILE,
            PromoSelector.GOOGLE_PAY
        ).any { it.name.equals(this, ignoreCase = true) }

    /**
     * Only null is replaced; an empty email string is kept as it is.
     */
    private val String?.withDefaultPaypalName: String
        get() = this ?: resources.getString(ResourceIds.payPalName)

    /**
     * This branch is reached only after the cardType branch has failed, so in practice only the
     * "CARDS" test decides it.
     */
    private fun String?.isCardsWithoutNumber(cardType: String?): Boolean =
        equals("CARDS", ignoreCase = true) && cardType.isNullOrEmpty()

    /**
     * The when must be exhaustive over the enum plus null, so adding a ChargeTimeDto constant
     * stops this from compiling until that constant is mapped.
     */
    private fun ChargeTimeDto?.mapSettlementType(): ChargeTime? {
        return when (this) {
            ChargeTimeDto.AT_CHECKOUT -> ChargeTime.AT_CHECKOUT
            ChargeTimeDto.AT_SETTLEMENT -> ChargeTime.AT_SETTLEMENT
            null -> null
        }
    }

    /**
     * Only the refunded amount counts here. A non-positive refund gives null, while a positive one
     * yields its decimal-formatted message plus the fixed processing-time label.
     */
    private fun MultiPaymentPaymentInfoDto.createPaymentAmount(): MonetaryCheckoutAdjustment? =
        lastCheckoutAdjustment.refunded.takeIf { it.isPositive }?.let {
            MonetaryCheckoutAdjustment(
                refundAmountMessage = resources.getString(
                    ResourceIds.refundedAmountLabel,
                    moneyFormatter.formatMoneyAsDecimal(it)
                ),
                refundProcessingTimeMessage = resources.getString(ResourceIds.refundActionLabel)
            )
        }

    /**
     * The title embeds the decimal-formatted total, and amount keeps the raw total.
     */
    private fun MultiPaymentPaymentInfoDto.createPaymentCheck() =
        PaymentMethod.Failed(
            title = resources.getString(ResourceIds.paymentCheckAmountLabel, moneyFormatter.formatMoneyAsDecimal(total)),
            amount = total
        )

    private fun MultiPaymentPaymentInfoDto.createPaymentMethodType(
        responseHasToRespectValidationFlag: Boolean
    ): PaymentMethod? {
        // The first matching branch wins, so order matters. PayPal is checked before the promo
        // types, and the gift-card and payment-check checks come before the generic LOYALTY group.
        // A payment matching none of these gives null.
        return when {
            paymentMethod.type.isPayPal() -> PaymentMethod.Paid(
                name = resources.getString(ResourceIds.payPalName),
                paypalEmail = fundingInstrument.emailAddress.withDefaultPaypalName
            )

            paymentMethod.type.isKnownPromoType() ->
                createPromoPayment(paymentMethod.type, createPaymentAmount())

            // When the flag is off, this returns null and does not fall through, so a LOYALTY gift
            // card never reaches amountPayment.
            paymentMethod.group.isLoyaltyGiftCard(paymentMethod.type) -> {
                when {
                    featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV) -> createOutstandingPayment()
                    else -> null
                }
            }

            // Any non-empty cardType lands here, whatever paymentMethod.type holds, provided none
            // of the earlier branches matched.
            fundingInstrument.cardType.hasText() -> PaymentMethod.Unpaid(
                name = formatName(fundingInstrument.lastFourDigits, fundingInstrument.cardType),
                cardType = CardTypeMapperKt.parseCardType(fundingInstrument.cardType),
                invoiceNumber = fundingInstrument.lastFourDigits.invoiceNumber,
                cardNumber = fundingInstrument.lastFourDigits.orEmpty(),
                cardDetails = fundingInstrument
                    .lastFourDigits
                    .cardDetails(fundingInstrument.expiryMonth, fundingInstrument.expiryYear),
                transactionAmount = createPaymentAmount(),
            )

            paymentMethod.type.isCardsWithoutNumber(fundingInstrument.cardType) -> {
                // The default payment name fills both name and invoiceNumber (no funding instrument
                // field carries a display name). No cardDetails are set and the card type is always
                // NOT_RECOGNISED.
                val name = resources.getString(ResourceIds.defaultPaymentName)
                PaymentMethod.Unpaid(
                    name = name,
                    cardType = CardType.NOT_RECOGNISED,
                    invoiceNumber = name,
                    cardNumber = fundingInstrument.lastFourDigits.orEmpty(),
                    transactionAmount = createPaymentAmount(),
                )
            }

            // The invoice label text is stored as the amount.
            paymentMethod.type.isInvoice() -> PaymentMethod.Refunded(
                amount = resources.getString(ResourceIds.invoiceLabel)
            )

            // As with gift cards, turning the flag off yields null rather than the loyalty
            // fallback below.
            paymentMethod.group.isLoyaltyPaymentCheck(paymentMethod.type) -> {
                when {
                    featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE) -> createPaymentCheck()
                    else -> null
                }
            }

            // Reached by any LOYALTY group whose type is neither GIFT_CARD nor PAYMENT_CHECK,
            // including a null type.
            paymentMethod.group.isLoyalty() -> amountPayment(responseHasToRespectValidationFlag)

            else -> null
        }
    }

    /**
     * Missing last four digits are passed to giftCardLabel as an empty string.
     */
    private fun MultiPaymentPaymentInfoDto.createOutstandingPayment(): PaymentMethod.CardPaymentMethod =
        PaymentMethod.CardPaymentMethod(
            total = resources.getString(ResourceIds.giftCardLabel, fundingInstrument.lastFourDigits ?: ""),
            amount = total
        )

    /**
     * Status has only two outcomes, decided by failed. A null funding instrument id becomes empty.
     * A null paymentMethodType stays in the result here, though mapCardsWithFlag filters it out.
     */
    private fun MultiPaymentPaymentInfoDto.createPaymentInfo(responseHasToRespectValidationFlag: Boolean): PaymentInfo =
        PaymentInfo(
            paymentId = paymentId,
            paymentStatus = if (failed) PaymentStatus.Failed else PaymentStatus.Success,
            fundingInstrumentId = fundingInstrument.fundingInstrumentId.orEmpty(),
            paymentMethodType = createPaymentMethodType(responseHasToRespectValidationFlag),
            chargeTime = chargeTime.mapSettlementType()
        )

    /**
     * The only caller passes a cardType already known to be non-empty, so the scheme part never
     * renders as "null".
     */
    private fun formatName(cardholderName: String?, schemeName: String?): String =
        schemeName + " " + cardholderName.withDefaultCardHolderName

    /**
     * Whitespace-only strings count as text; only null and empty give false.
     */
    private fun String?.hasText(): Boolean = isNullOrEmpty().not()

    private fun createPromoPayment(name: String?, transactionAmount: MonetaryCheckoutAdjustment?): PaymentMethod? {
        // Each recognized selector yields an Expired entry with promo text, title and icon
        // resources, and the given transactionAmount passed through unchanged. Every branch sets
        // iconDescRes to null, and any other selector gives null.
        return when (promoSelectorOf(name)) {
            PromoSelector.L_PAY -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.lPayName),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.lPayName,
                    iconRes = DrawableIds.svgLPay,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            PromoSelector.KAKAOPAY -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.kakaoPayName),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.kakaoPayName,
                    iconRes = DrawableIds.svgKakaoPay,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            PromoSelector.NAVERPAY -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.naverPayName),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.naverPayName,
                    iconRes = DrawableIds.svgNaverPay,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            // The promo text uses the generic provider label, while the title resource is the
            // Apple Pay name.
            PromoSelector.APPLE_PAY -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.paymentProviderLabel),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.applePayName,
                    iconRes = DrawableIds.svgApplePay,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            // This is the only branch with no icon, and its promo label differs from its title
            // resource.
            PromoSelector.CASH_ON_DELIVERY -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.cashOnDeliveryLabel),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.cashOnDeliveryName,
                    iconRes = null,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            // Bank transfer, BLIK, Visa mobile and Google Pay share the provider label for both
            // promo text and title, and differ only by icon.
            PromoSelector.BANK_TRANSFER -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.paymentProviderLabel),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.paymentProviderLabel,
                    iconRes = DrawableIds.svgBankTransfer,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            PromoSelector.BLIK -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.paymentProviderLabel),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.paymentProviderLabel,
                    iconRes = DrawableIds.svgBlik,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            PromoSelector.VISA_MOBILE -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.paymentProviderLabel),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.paymentProviderLabel,
                    iconRes = DrawableIds.svgVisaA2A,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            PromoSelector.GOOGLE_PAY -> PaymentMethod.Expired(
                promo = resources.getString(ResourceIds.paymentProviderLabel),
                promoDetail = PaymentMethodDetail(
                    titleRes = ResourceIds.paymentProviderLabel,
                    iconRes = DrawableIds.svgGooglePay,
                    iconDescRes = null
                ),
                transactionAmount = transactionAmount
            )

            else -> null
        }
    }

    companion object
}
