/*
 * Three independent tests, each building its object directly. A validator reads lengths from a
 * ConfigModel built with stub. GiftCardMapper maps AddGiftCardResponseDto values through a
 * ChangesMapper. GiftCardUiMapper uses the Robolectric application's resources, which is why the
 * Robolectric runner is needed.
 */
package com.renmero.mobile.android.feature.giftcards

import android.app.Application
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ChangesMapper
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardEvent
import com.renmero.mobile.android.core.common.domain.model.giftcards.GiftCardEventType
import com.renmero.mobile.android.feature.giftcards.data.mapper.GiftCardMapper
import com.renmero.mobile.android.feature.giftcards.ui.mapper.GiftCardUiMapper
import com.renmero.mobile.android.feature.giftcards.ui.validation.GiftCardCodeValidator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.giftcards.data.dto.AddGiftCardResponseDto
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult
import com.renmero.mobile.android.lib.giftcards.domain.model.GiftCardError
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Gift cards: the code lengths each field must have, how the server's answer to an added card reads, and how severe each card event shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCardRulesTest {

    @Test
    fun theCardNumberAndPinEachMustHaveTheirConfiguredLength() {
        // The stub lambda gets the name of the called method. It answers 16 for the card number
        // length, 4 for the PIN length and null for anything else.
        val validator = GiftCardCodeValidator(stub<ConfigModel> {
            when (it) { "getGiftCardNumberLength" -> 16; "getGiftCardPinLength" -> 4; else -> null }
        })
        // An empty number is reported as EmptyNumber rather than as a length error.
        assertEquals(CardNumberValidationResult.EmptyNumber, validator.validateCardNumber(""))
        // Four digits out of the required sixteen gives InvalidDigitNumber, which carries the
        // required length, 16.
        assertEquals(CardNumberValidationResult.InvalidDigitNumber(16), validator.validateCardNumber("1234"))
        // Exactly 16 digits passes, and passing is shown by null.
        assertNull(validator.validateCardNumber("1234567890123456"))
        // Five digits fails against 4, so the PIN must have exactly the configured length and not
        // merely a minimum.
        assertEquals(CardNumberValidationResult.InvalidDigitNumber(4), validator.validatePin("12345"))
        assertNull(validator.validatePin("1234"))
    }

    @Test
    fun aRejectionReasonMakesTheCardNotAppliedWithThatError() {
        // A response with no rejection reason maps to Applied, here with an empty change list.
        val mapper = GiftCardMapper(ChangesMapper())
        assertEquals(ApplyResult.Applied(emptyList()), mapper.map(AddGiftCardResponseDto()))
        // The reason "card_expired" maps to CARD_EXPIRED. An unrecognised reason such as
        // "gone_fishing" maps to UNKNOWN. Both give NotApplied with empty changes.
        assertEquals(ApplyResult.NotApplied(GiftCardError.CARD_EXPIRED, emptyList()), mapper.map(AddGiftCardResponseDto("card_expired")))
        assertEquals(ApplyResult.NotApplied(GiftCardError.UNKNOWN, emptyList()), mapper.map(AddGiftCardResponseDto("gone_fishing")))
    }

    @Test
    fun cardChangesAreInfoRefusalsWarningsAndGenericErrorsErrors() {
        // Each event becomes one shown item, in input order.
        val mapper = GiftCardUiMapper(RuntimeEnvironment.getApplication().resources)
        val shown = mapper.mapRestrictions(
            listOf(GiftCardEventType.GIFT_CARD_REMOVED, GiftCardEventType.CARD_EXPIRED, GiftCardEventType.GENERIC_ERROR)
                .map { GiftCardEvent(it, "6001") },
        )
        // Removal is INFO, expiry is WARNING and the generic error is ERROR.
        assertEquals(listOf(NotificationStatus.INFO, NotificationStatus.WARNING, NotificationStatus.ERROR), shown.map { it.severity })
        // Each item's infoKey is its event type's name.
        assertEquals(listOf("GIFT_CARD_REMOVED", "CARD_EXPIRED", "GENERIC_ERROR"), shown.map { it.infoKey })
    }
}
