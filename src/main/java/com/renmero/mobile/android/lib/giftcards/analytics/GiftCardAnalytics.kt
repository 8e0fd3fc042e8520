/*
 * Reports gift card analytics through the injected PageViewTracker: each public method passes
 * setEventListener a listener that, given a UUID, builds the event with
 * GiftCardAnalyticsMapper.INSTANCE. The reported flag is the only state; trackScreenOnce sets it
 * and resetTracking clears it.
 */
package com.renmero.mobile.android.lib.giftcards.analytics

import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardAnalyticsMapper
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import java.util.UUID
import javax.inject.Inject

class GiftCardAnalytics @Inject constructor(private val tracker: PageViewTracker) {

    // Ensures the section impression is only reported once until reset
    private var reported = false

    fun trackValidationFailure(screen: String?, invalidCardNumberResult: CardNumberValidationResult) {
        // EmptyNumber maps to "EMPTY" and any InvalidDigitNumber maps to "INVALID_DIGIT_NUMBER";
        // that code then goes through reportValidationError.
        val errorReason = when (invalidCardNumberResult) {
            CardNumberValidationResult.EmptyNumber -> "EMPTY"
            is CardNumberValidationResult.InvalidDigitNumber -> "INVALID_DIGIT_NUMBER"
        }

        reportValidationError(screen, errorReason)
    }

    fun reportValidationError(screen: String?, error: String?) {
        // The listener captures screen and error, and either of them may be null.
        tracker.setEventListener { uuid ->
            GiftCardAnalyticsMapper.INSTANCE.addGiftCardDetailsEvent(uuid, screen, error)
        }
    }

    /**
     * Each card's info key goes into the event as one of its restrictions.
     */
    fun trackCardsAdded(screen: String?, cards: List<GiftCardUiModel>) {
        tracker.setEventListener { uuid ->
            GiftCardAnalyticsMapper.INSTANCE.addNewGiftCardEvent(uuid, screen, cards.map { it.infoKey })
        }
    }

    fun trackScreenView(screen: String?) {
        tracker.setEventListener { uuid ->
            GiftCardAnalyticsMapper.INSTANCE.removeGiftCardEvent(uuid, screen)
        }
    }

    fun trackCardsShown(screen: String?, cards: List<GiftCardUiModel>) {
        // Registers one listener per card with that card's severity name and info key, so an empty
        // list registers nothing.
        for (card in cards) {
            tracker.setEventListener { uuid ->
                GiftCardAnalyticsMapper.INSTANCE.giftCardToastEvent(uuid, screen, card.severity.name, card.infoKey)
            }
        }
    }

    fun trackScreenOnce(screen: String?) {
        // Later calls return here, so calls for two different screens report only the first screen
        // until resetTracking runs.
        if (reported) return
        reported = true
        return tracker.setEventListener { uuid -> getGiftCardSectionImpressionEvent(uuid, screen) }
    }

    fun resetTracking() {
        reported = false
    }

    /**
     * Wraps the single section impression event in an EventBatch with the UUID the tracker
     * supplies.
     */
    private fun getGiftCardSectionImpressionEvent(
        uuid: UUID,
        screenName: String?,
    ) = EventBatch(
        uuid,
        listOf(
            GiftCardAnalyticsMapper.INSTANCE.giftCardSectionImpressionEvent(screenName),
        ),
    )

    companion object
}
