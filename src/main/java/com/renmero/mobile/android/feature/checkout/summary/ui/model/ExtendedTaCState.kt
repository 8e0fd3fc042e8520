/*
 * Immutable state for a list of consents plus an agree-to-all entry, where updateConsent returns a
 * new copy rather than changing this one.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.model

import com.renmero.mobile.android.core.util.archcomponents.replaceListItem
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentUi

data class ExtendedTaCState(
    val agreeToAllConsent: ConsentUi,
    val consents: List<ConsentUi>,
    val privacyUrl: String?,
    val invalidState: Boolean,
) {

    fun updateConsent(index: Int, checked: Boolean): ExtendedTaCState {
        // consents[index] throws for an index outside the list.
        val newConsents = consents.replaceListItem(index, consents[index].withChecked(checked))
        // The agree-to-all entry mirrors the list: it is checked only when every consent is
        // checked.
        val isAgreedToAll = newConsents.all { it.checked }

        return copy(
            agreeToAllConsent = agreeToAllConsent.withChecked(isAgreedToAll),
            consents = newConsents,
            invalidState = if (isAgreedToAll) false else invalidState,
        )
    }
}
