/*
 * Records a click on one card by publishing a custom event built from the card's id when one
 * exists, marking the card clicked in storage, and logging the outcome on the given scope.
 */
package app.core

import com.braze.support.BrazeLogger
import kotlinx.coroutines.CoroutineScope

class CardClickLogger(private val cardProvider: z9, private val card: com.braze.models.cards.f, private val storage: com.braze.storage.z1, private val eventPublisher: v9) {

    suspend fun logClick(coroutineScope: CoroutineScope) {
        try {
            val cardId = card.K()
            cardProvider as j4
            val cardCustomEvent = w1.g.e(cardId)
            // When no event is found, only publishing is skipped and the card is still marked
            // clicked.
            if (cardCustomEvent != null) {
                (eventPublisher as r2).a(cardCustomEvent)
            }
            storage.markCardAsClicked(card.K())
            BrazeLogger.i(BrazeLogger.a_5, coroutineScope, null, null, false, { createLoggedClickMessage(card) }, 7, null)
        } catch (e: Exception) {
            BrazeLogger.i(BrazeLogger.a_5, coroutineScope, BrazeLogger.Priority.W, e, false, { createFailedClickMessage(card) }, 4, null)
        }
    }

    companion object {
        private fun createLoggedClickMessage(card: com.braze.models.cards.f) = "Logged click for card with id: ${card.K()}"
        private fun createFailedClickMessage(card: com.braze.models.cards.f) = "Failed to log card as clicked for id: ${card.K()}"
    }
}
