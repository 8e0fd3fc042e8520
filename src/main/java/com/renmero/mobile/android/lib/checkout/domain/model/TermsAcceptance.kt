/*
 * Describes how terms are accepted: a single switch with its URL and error state, an extended set
 * of consents, or None, which is fixed as accepted.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

sealed class TermsAcceptance(
    open val accepted: Boolean,
) {
    data class Single(
        override val accepted: Boolean,
        val showSwitch: Boolean,
        val url: String,
        val error: Boolean,
    ) : TermsAcceptance(
            accepted = accepted,
        )

    data class Extended(
        override val accepted: Boolean,
        val extended: ExtendedTermsAndConditions,
    ) : TermsAcceptance(
            accepted = accepted,
        )

    data object None : TermsAcceptance(
        accepted = true,
    )
}
