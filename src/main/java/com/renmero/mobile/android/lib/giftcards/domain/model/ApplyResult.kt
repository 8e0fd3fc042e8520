/*
 * Describes the outcome of applying a gift card: applied, or not applied with a reason, each
 * carrying the list of restriction changes.
 */
package com.renmero.mobile.android.lib.giftcards.domain.model

public sealed interface ApplyResult {
    public val changes: List<CardRestriction>

    public data class Applied(
        override val changes: List<CardRestriction>,
    ) : ApplyResult

    public data class NotApplied(
        val reason: GiftCardError,
        override val changes: List<CardRestriction>,
    ) : ApplyResult
}
