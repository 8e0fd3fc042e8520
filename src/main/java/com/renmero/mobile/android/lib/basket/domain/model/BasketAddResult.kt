/*
 * Models three outcomes of adding to a basket: nothing changed, a proposed change carrying a
 * Basket, or an applied change naming cart group ids, where the origin id may be null.
 */
package com.renmero.mobile.android.lib.basket.domain.model

sealed class BasketAddResult {
    object UnchangedResult : BasketAddResult() {
        /**
         * Equal to any UnchangedResult, matching the fixed hash constant below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is UnchangedResult
        }

        override fun hashCode(): Int {
            return 499056886
        }

        override fun toString(): String {
            return "AlreadyApplied"
        }
    }

    data class BasketChanges(val basketChangeProposition: Basket) : BasketAddResult()

    data class ChangedResult(
        val originCartPropositionId: String?,
        val destinationCartPropositionId: String,
    ) : BasketAddResult() {
        override fun toString(): String {
            return "Success(originCartPropositionId=$originCartPropositionId, " +
                "destinationCartPropositionId=$destinationCartPropositionId)"
        }
    }
}
