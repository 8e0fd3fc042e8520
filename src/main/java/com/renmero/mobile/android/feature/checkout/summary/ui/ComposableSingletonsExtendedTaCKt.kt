/*
 * Holds seven fixed composable lambdas that render the consent UI from hard-coded sample data:
 * four ConsentCheckbox variants and three ExtendedTaC variants. Each lambda is created once with
 * composableLambdaInstance and kept in a @JvmField property of a singleton object, so every caller
 * reuses the same instance. Every body follows one shape: it renders when the changed flags masked
 * with 0b1011 differ from 0b0010 or the composer is not skipping, and otherwise calls
 * skipToGroupEnd. All callbacks are empty, so nothing here holds or changes state.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentData
import com.renmero.mobile.android.feature.checkout.summary.domain.model.LinkData

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:annotation-spacing")
internal object ComposableSingletonsExtendedTaCKt {
    /**
     * Baseline checkbox variant: the checked parameter and ConsentData.isChecked are both false
     * and no error message is set, so the other three checkbox lambdas each change one thing from
     * this.
     */
    @JvmField
    val lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(270245038, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // onConsentChanged takes two arguments and onLinkClicked none; both handlers are
                // empty, so tapping the box or the link leaves this rendering as it is.
                ConsentCheckbox(
                    checked = false,
                    consentData =
                        ConsentData(
                            contentPrefix = "I have familiarized myself and I accept Example Market’s ",
                            contentUrlData = LinkData(contentClickable = "Terms & Conditions", url = "TACUrl"),
                            isChecked = false,
                            isUrlVisible = true,
                        ),
                    onConsentChanged = { _, _ -> },
                    onLinkClicked = {},
                )
            } else {
                // Taken only when the masked changed bits equal 0b0010 and composer.skipping is
                // true; the whole group is skipped and its earlier output is kept.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Same as lambda1 except that it sets consentErrorMessage, and it is the only lambda here that
     * gives an error text.
     */
    @JvmField
    val lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(424961011, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                ConsentCheckbox(
                    checked = false,
                    consentData =
                        ConsentData(
                            contentPrefix = "I have familiarized myself and I accept Example Market’s ",
                            contentUrlData = LinkData(contentClickable = "Terms & Conditions", url = "TACUrl"),
                            consentErrorMessage = "although I haven\'t read it",
                            isChecked = false,
                            isUrlVisible = true,
                        ),
                    onConsentChanged = { _, _ -> },
                    onLinkClicked = {},
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Sets checked to true while ConsentData.isChecked stays false, so the two flags disagree;
     * what the box shows depends on which of them ConsentCheckbox reads.
     */
    @JvmField
    val lambda3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1787965551, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                ConsentCheckbox(
                    checked = true,
                    consentData =
                        ConsentData(
                            contentPrefix = "I have familiarized myself and I accept Example Market’s ",
                            contentUrlData = LinkData(contentClickable = "Terms & Conditions", url = "TACUrl"),
                            isChecked = false,
                            isUrlVisible = true,
                        ),
                    onConsentChanged = { _, _ -> },
                    onLinkClicked = {},
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Mirror of lambda3: checked is false but ConsentData.isChecked is true.
     */
    @JvmField
    val lambda4: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1920427115, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                ConsentCheckbox(
                    checked = false,
                    consentData =
                        ConsentData(
                            contentPrefix = "I have familiarized myself and I accept Example Market’s ",
                            contentUrlData = LinkData(contentClickable = "Terms & Conditions", url = "TACUrl"),
                            isChecked = true,
                            isUrlVisible = true,
                        ),
                    onConsentChanged = { _, _ -> },
                    onLinkClicked = {},
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * ExtendedTaC with nothing selected: the agree-to-all ConsentData has no contentUrlData and
     * isUrlVisible is false, checked is false, and consents is built from false.
     */
    @JvmField
    val lambda5: Function2<Composer, Int, Any?> =
        composableLambdaInstance(818983438, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                ExtendedTaC(
                    consentData =
                        ConsentData(
                            contentPrefix = "Agree to all consents",
                            isChecked = false,
                            isUrlVisible = false,
                        ),
                    consents = consents(false),
                    onAgreeToAllChanged = {},
                    onConsentChanged = { _, _ -> },
                    checked = false,
                    onLinkClicked = {},
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Differs from lambda5 only in checked being true; consentData and the consents argument stay
     * unselected.
     */
    @JvmField
    val lambda6: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1674056143, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                ExtendedTaC(
                    consentData =
                        ConsentData(
                            contentPrefix = "Agree to all consents",
                            isChecked = false,
                            isUrlVisible = false,
                        ),
                    consents = consents(false),
                    onAgreeToAllChanged = {},
                    onConsentChanged = { _, _ -> },
                    checked = true,
                    onLinkClicked = {},
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Inverse of lambda6: ConsentData.isChecked and the flag passed to consents are true, while
     * checked is false.
     */
    @JvmField
    val lambda7: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1320974091, false) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // consents(true) is called again on each run of this body rather than being stored
                // in the field.
                ExtendedTaC(
                    consentData =
                        ConsentData(
                            contentPrefix = "Agree to all consents",
                            isChecked = true,
                            isUrlVisible = false,
                        ),
                    consents = consents(true),
                    onAgreeToAllChanged = {},
                    onConsentChanged = { _, _ -> },
                    checked = false,
                    onLinkClicked = {},
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
}
