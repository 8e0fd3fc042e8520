/*
 * Drives AddGiftCardViewModel directly, with no UI. The hand-written PageViewTracker keeps every
 * event listener the analytics registers, so the test can later call each one and inspect the
 * PageEvent it builds. Submitting an empty number and a two-character PIN should set both field
 * errors and leave isAddingGiftCard false. It should also produce a single event whose
 * validationError is EMPTY. The apply service proxy throws on any call, so reaching it fails the
 * test.
 */
package com.renmero.mobile.android.lib.giftcards.ui

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.giftcards.analytics.GiftCardAnalytics
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import com.renmero.mobile.android.lib.giftcards.ui.validation.GiftCardValidator
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationField
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AddGiftCardViewModelTest {

    /**
     * Filled by setEventListener below; a null passed there is ignored, so this list only grows.
     */
    private val listeners = mutableListOf<(UUID) -> AnalyticsEvent>()
    private val tracker = object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) {
            tracker?.let { listeners += it }
        }
    }
    /**
     * The PIN must be exactly four characters, so "12" fails with InvalidDigitNumber(4), and an
     * empty card number gives EmptyNumber.
     */
    private val validator = object : GiftCardValidator {
        override fun validateCardNumber(cardNumber: String) = if (cardNumber.isEmpty()) CardNumberValidationResult.EmptyNumber else null
        override fun validatePin(pin: String) = if (pin.length != 4) CardNumberValidationResult.InvalidDigitNumber(4) else null
    }
    private val formState = object : GiftCardFormState {
        override fun getValidator() = ValidationMessages(16, 4)
        override fun getCardNumber() = ""
    }

    // The mapper names the field of each error; adding a card must not be reached.
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /**
     * Arguments in order: the apply service, the validator, the error mapper, the form state, the
     * tracker, and a proxy that answers null to every call. The last is analytics built on the
     * same tracker, so its listeners land in the list above.
     */
    private val viewModel = AddGiftCardViewModel(
        fake { name, _ -> error("unexpected $name") },
        validator,
        fake { _, args -> (args!![0] as ValidationField).name },
        formState,
        tracker,
        fake { _, _ -> null },
        GiftCardAnalytics(tracker),
    )

    @Test
    fun anInvalidCardNumberAndPinShowBothErrorsReportTheCardNumberOneAndAddNothing() {
        // An empty card number and a two-character PIN, so both validator checks fail.
        viewModel.onTapLinkClicked("", "12")

        val state = viewModel.currentState()
        assertEquals("CARD_NUMBER", state.errors.cardNumber)
        assertEquals("SECURITY_CODE", state.errors.securityCode)
        assertFalse(state.isAddingGiftCard)
        // Invokes each captured listener with a new id and flattens the resulting PageEvent
        // attributes into a key-to-value map, giving one map per listener.
        val attributes = listeners.map { (it(UUID.randomUUID()) as PageEvent).attributes.associate { a -> a.key to a.value } }
        // Exactly one listener was registered, and it reports the card-number error as EMPTY
        // rather than the PIN error.
        assertEquals(listOf("EMPTY"), attributes.map { it["validationError"] })
    }
}
