package com.renmero.mobile.android.feature.basket.domain.model

/**
 * How a basket moves between propositions, as the config's basket proposition type names it;
 * BasketPropositionUseCase reads it to decide which item changes count.
 */
enum class PropositionType {
    SINGLE_PROPOSITION,
    MOVE_PROPOSITION,
    ;

    companion object {
        /** The type named [value], ignoring case; null for null or an unknown name. */
        @JvmStatic
        fun fromConfig(value: String?): PropositionType? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
