/*
 * Renders the add-gift-card bottom sheet under Robolectric and taps submit with both inputs empty.
 * The view model is built from hand-written fakes and reflection proxies. The fake mapper turns
 * each validation error into its ValidationField name, so the test reads those names back as the
 * inputs' content descriptions. The fake apply service appends its second argument to added, so an
 * empty added list shows no card was applied. The refreshes list shows the sheet's completion
 * callback never ran. show() must run before any node lookup, because it starts the order and sets
 * the content.
 */
package com.renmero.mobile.android.lib.giftcards.ui

import android.app.Application
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.giftcards.analytics.GiftCardAnalytics
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult
import com.renmero.mobile.android.lib.giftcards.ui.validation.CardNumberValidationResult
import com.renmero.mobile.android.lib.giftcards.ui.validation.GiftCardValidator
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationField
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The add-gift-card sheet: an empty submit marks the fields with their errors and adds nothing (an applied card, from
 * the app's start: LoyaltyPaymentJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddGiftCardBottomSheetTest {

    /**
     * Kept private and wrapped by the chain below, so RegisterComposeHost is set up before the
     * compose rule and torn down after it.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val tracker = FakePageViewTracker()
    /**
     * Rejects only an empty card number, while the PIN must be exactly four characters long, so
     * the untouched PIN field also fails with InvalidDigitNumber(4).
     */
    private val validator = object : GiftCardValidator {
        override fun validateCardNumber(cardNumber: String) = if (cardNumber.isEmpty()) CardNumberValidationResult.EmptyNumber else null
        override fun validatePin(pin: String) = if (pin.length != 4) CardNumberValidationResult.InvalidDigitNumber(4) else null
    }
    private val formState = object : GiftCardFormState {
        override fun getValidator() = ValidationMessages(16, 4)
        override fun getCardNumber() = ""
    }
    private val added = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T and answers every call with the lambda,
     * passing the method's name and its raw argument array. The array is null for methods without
     * arguments, which is why callers that expect arguments use !!. Proxy only works for
     * interfaces.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    // The mapper names the field of each error; adding a card records it and applies it.
    private val viewModel = AddGiftCardViewModel(
        fake { _, args -> added += args!![1] as String; Result.Success(ApplyResult.Applied(emptyList())) },
        validator,
        fake { name, args -> if (name == "mapRestrictions") emptyList<Any>() else (args!![0] as ValidationField).name },
        formState,
        tracker,
        fake { _, _ -> null },
        GiftCardAnalytics(tracker),
    )

    /**
     * Starts the order before composing, so the sheet opens on a known order id. The returned list
     * gains one Unit each time the sheet invokes its completion callback.
     */
    private fun show(): MutableList<Unit> {
        val refreshes = mutableListOf<Unit>()
        viewModel.startOrder("order-1")
        composeRule.setContent {
            OspThemeContent {
                AddGiftCardBottomSheet(viewModel) { refreshes += Unit }
            }
        }
        return refreshes
    }

    @Test
    fun anEmptySubmitMarksBothFieldsAndAddsNothing() {
        val refreshes = show()

        // Nothing was typed, so both inputs are submitted empty.
        composeRule.onNodeWithTag("add_gift_card_bottom_sheet_submit_button").performClick()
        // Lets validation and recomposition settle before the semantics are read.
        composeRule.waitForIdle()

        // CARD_NUMBER and SECURITY_CODE are the enum names the fake mapper returns, so a matching
        // description shows that field's error reached its input.
        composeRule.onNodeWithTag("add_gift_card_bottom_sheet_card_number_input").assertContentDescriptionEquals("CARD_NUMBER")
        composeRule.onNodeWithTag("add_gift_card_bottom_sheet_security_code_input").assertContentDescriptionEquals("SECURITY_CODE")
        // Validation stopped the submit before the apply service was called, so nothing was
        // recorded.
        assertEquals(emptyList<String>(), added)
        assertEquals(0, refreshes.size)
    }
}
