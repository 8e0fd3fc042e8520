/*
 * Turns gift card domain values into user-facing text and notification severities using Android
 * string resources. Restriction events and basket coverage statuses each become a list of
 * GiftCardUiModel rows, built from one message function and one severity function per source type,
 * with the enum name stored as infoKey. Error enums and validation results become plain strings.
 * Every UNKNOWN case resolves to the shared fallback error message.
 */
package com.renmero.mobile.android.feature.giftcards.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.GiftCardCoverage
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardEvent
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardEventType
import com.renmero.mobile.android.lib.giftcards.domain.model.GiftCardError
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationField
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import javax.inject.Inject

internal class GiftCardUiMapper @Inject constructor(private val resources: Resources) : GiftCardMapper {

    /**
     * An error row saying the remaining balance cannot be used; its infoKey comes from a companion
     * constant rather than an enum name.
     */
    override fun getDefaultState(): GiftCardUiModel = GiftCardUiModel(
        severity = NotificationStatus.ERROR,
        message = resources.getString(ResourceIds.gift_card_remaining_balance_not_usable),
        infoKey = REMAINING_BALANCE_NOT_USABLE,
    )

    /**
     * This row matches what mapRestrictions produces for a GENERIC_ERROR event: the same message
     * and severity, and an infoKey equal to that enum's name.
     */
    override fun getEmptyState(): GiftCardUiModel = GiftCardUiModel(
        severity = NotificationStatus.ERROR,
        message = resources.getString(ResourceIds.gift_card_notification_generic_error),
        infoKey = GENERIC_ERROR,
    )

    /**
     * The unchecked cast requires the list to hold only GiftCardEvent values; a wrong element
     * fails with ClassCastException when the lambda reads it. One row is produced per event, in
     * the same order, with duplicates kept; an empty list gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapRestrictions(restrictions: List<*>): List<GiftCardUiModel> = (restrictions as List<GiftCardEvent>).map {
        GiftCardUiModel(
            severity = getGiftCardSeverity(it.type),
            message = getGiftCardMessage(it),
            infoKey = it.type.name,
        )
    }

    private fun getGiftCardMessage(event: GiftCardEvent): String {
        val number = event.cardNumber

        // Card-specific texts take the card number as their format argument, while GENERIC_ERROR
        // and UNKNOWN ignore it. This when has no else, so a new event type will not compile until
        // it gets a branch here and in getGiftCardSeverity.
        return when (event.type) {
            GiftCardEventType.FUNDS_FROM_GIFT_CARD_CHANGED -> resources.getString(ResourceIds.gift_card_notification_funds_changed, number)
            GiftCardEventType.GIFT_CARD_REMOVED -> resources.getString(ResourceIds.gift_card_notification_removed, number)
            GiftCardEventType.GENERIC_ERROR -> resources.getString(ResourceIds.gift_card_notification_generic_error)
            GiftCardEventType.UNKNOWN -> getFallbackMessage()

            GiftCardEventType.CARD_EXPIRED -> resources.getString(ResourceIds.gift_card_notification_card_expired, number)
            GiftCardEventType.INSUFFICIENT_FUNDS -> resources.getString(ResourceIds.gift_card_notification_insufficient_funds, number)
            GiftCardEventType.INVALID_MERCHANT -> resources.getString(ResourceIds.gift_card_notification_invalid_merchant, number)
            GiftCardEventType.NOT_PERMITTED -> resources.getString(ResourceIds.gift_card_notification_not_permitted, number)
            GiftCardEventType.ACCOUNT_CLOSED -> resources.getString(ResourceIds.gift_card_notification_account_closed, number)
        }
    }

    /**
     * Funds changed and card removed are INFO, card problems such as expiry or a closed account
     * are WARNING, and generic or unknown events are ERROR.
     */
    private fun getGiftCardSeverity(type: GiftCardEventType): NotificationStatus = when (type) {
        GiftCardEventType.FUNDS_FROM_GIFT_CARD_CHANGED,
        GiftCardEventType.GIFT_CARD_REMOVED,
        -> NotificationStatus.INFO
        GiftCardEventType.GENERIC_ERROR,
        GiftCardEventType.UNKNOWN,
        -> NotificationStatus.ERROR
        GiftCardEventType.CARD_EXPIRED,
        GiftCardEventType.INSUFFICIENT_FUNDS,
        GiftCardEventType.INVALID_MERCHANT,
        GiftCardEventType.NOT_PERMITTED,
        GiftCardEventType.ACCOUNT_CLOSED,
        -> NotificationStatus.WARNING
    }

    /**
     * Shared by every UNKNOWN branch and by getTitle, so changing this resource changes all of
     * them.
     */
    private fun getFallbackMessage(): String = resources.getString(ResourceIds.fallback_error_message)

    /**
     * Same unchecked-cast contract as mapRestrictions, here for GiftCardCoverage.Status. For
     * example, LIMIT_REACHED gives infoKey "LIMIT_REACHED" with severity ERROR.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapOrderItems(orderItems: List<*>): List<GiftCardUiModel> = (orderItems as List<GiftCardCoverage.Status>).map {
        GiftCardUiModel(
            severity = getBasketSeverity(it),
            message = getBasketMessage(it),
            infoKey = it.name,
        )
    }

    private fun getBasketMessage(status: GiftCardCoverage.Status): String = when (status) {
        GiftCardCoverage.Status.TOTAL_FULLY_COVERED -> resources.getString(ResourceIds.gift_card_basket_total_fully_covered)
        GiftCardCoverage.Status.UNRESTRICTED_PRODUCTS_COVERED -> resources.getString(ResourceIds.gift_card_basket_unrestricted_products_covered)
        GiftCardCoverage.Status.LIMIT_REACHED -> resources.getString(ResourceIds.gift_card_basket_limit_reached)
        GiftCardCoverage.Status.UNKNOWN -> getFallbackMessage()
    }

    /**
     * Statuses reporting full or unrestricted coverage are shown as WARNING, while a reached limit
     * or an unknown status is ERROR.
     */
    private fun getBasketSeverity(status: GiftCardCoverage.Status): NotificationStatus = when (status) {
        GiftCardCoverage.Status.TOTAL_FULLY_COVERED,
        GiftCardCoverage.Status.UNRESTRICTED_PRODUCTS_COVERED,
        -> NotificationStatus.WARNING

        GiftCardCoverage.Status.LIMIT_REACHED,
        GiftCardCoverage.Status.UNKNOWN,
        -> NotificationStatus.ERROR
    }

    /**
     * Returns a message for the error with no format argument. Because the when has no else, each
     * new GiftCardError constant needs a branch here.
     */
    override fun formatCardNumber(giftCardErrorType: GiftCardError): String = when (giftCardErrorType) {
        GiftCardError.CARD_EXPIRED -> resources.getString(ResourceIds.gift_card_error_card_expired)
        // Invalid card number and invalid EAN share one message.
        GiftCardError.INVALID_CARD_NUMBER,
        GiftCardError.INVALID_EAN,
        -> resources.getString(ResourceIds.gift_card_error_invalid_card_number)
        GiftCardError.TOO_MANY_ATTEMPTS -> resources.getString(ResourceIds.gift_card_error_too_many_attempts)
        GiftCardError.INSUFFICIENT_FUNDS -> resources.getString(ResourceIds.gift_card_error_insufficient_funds)
        GiftCardError.PROMO_RESTRICTION -> resources.getString(ResourceIds.gift_card_error_promo_restriction)
        GiftCardError.ACCOUNT_INACTIVE -> resources.getString(ResourceIds.gift_card_error_account_inactive)
        GiftCardError.ACCOUNT_CLOSED -> resources.getString(ResourceIds.gift_card_error_account_closed)
        GiftCardError.INVALID_MERCHANT -> resources.getString(ResourceIds.gift_card_error_invalid_merchant)
        GiftCardError.NOT_PERMITTED -> resources.getString(ResourceIds.gift_card_error_not_permitted)
        GiftCardError.LIMIT_REACHED -> resources.getString(ResourceIds.gift_card_error_limit_reached)
        GiftCardError.TOTAL_FULLY_COVERED -> resources.getString(ResourceIds.gift_card_error_total_fully_covered)
        GiftCardError.UNRESTRICTED_PRODUCTS_COVERED -> resources.getString(ResourceIds.gift_card_error_unrestricted_products_covered)
        GiftCardError.GENERIC_ERROR -> resources.getString(ResourceIds.gift_card_error_generic)
        GiftCardError.UNKNOWN -> getFallbackMessage()
    }

    /**
     * The resource is chosen by both the validation result and the field, so the same result reads
     * differently for the card number and the security code.
     */
    override fun formatValidationError(field: ValidationField, result: CardNumberValidationResult): String = when (result) {
        CardNumberValidationResult.EmptyNumber -> when (field) {
            ValidationField.CARD_NUMBER -> resources.getString(ResourceIds.gift_card_validation_card_number_empty)
            ValidationField.SECURITY_CODE -> resources.getString(ResourceIds.gift_card_validation_security_code_empty)
        }
        is CardNumberValidationResult.InvalidDigitNumber -> when (field) {
            ValidationField.CARD_NUMBER -> resources.getString(ResourceIds.gift_card_validation_card_number_digits, result.digitCount)
            ValidationField.SECURITY_CODE -> resources.getString(ResourceIds.gift_card_validation_security_code_digits, result.digitCount)
        }
    }

    /**
     * The title is the same fallback text used for unknown cases.
     */
    override fun getTitle() = getFallbackMessage()

    companion object {
        private const val REMAINING_BALANCE_NOT_USABLE = "REMAINING_BALANCE_NOT_USABLE"
        private const val GENERIC_ERROR = "GENERIC_ERROR"
    }
}
