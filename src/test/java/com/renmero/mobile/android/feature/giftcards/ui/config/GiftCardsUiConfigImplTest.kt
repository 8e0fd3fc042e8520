/*
 * Checks that the UI config's field limits agree with GiftCardCodeValidator when both read the
 * same ConfigModel. A Proxy answers each ConfigModel method by its name.
 */
package com.renmero.mobile.android.feature.giftcards.ui.config

import com.renmero.mobile.android.feature.giftcards.ui.validation.GiftCardCodeValidator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertNull
import org.junit.Test

class GiftCardsUiConfigImplTest {

    /**
     * The dynamic proxy returns 16 and 4 for the two length getters and null for every other
     * method.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigModel::class.java)) { _, m, _ ->
        when (m.name) {
            "getGiftCardNumberLength" -> 16
            "getGiftCardPinLength" -> 4
            else -> null
        }
    } as ConfigModel

    @Test
    fun eachFieldIsLimitedToTheLengthItsValidatorAccepts() {
        val limits = GiftCardsUiConfigImpl(config).validator
        val validator = GiftCardCodeValidator(config)

        // Repeating "1" up to each limit builds a value of exactly that length, for example
        // sixteen ones, which the validator must accept by returning null.
        assertNull(validator.validateCardNumber("1".repeat(limits.cardNumberLength)))
        assertNull(validator.validatePin("1".repeat(limits.securityCodeLength)))
    }
}
