package com.renmero.mobile.android.feature.carriers.ui.components.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod

/**
 * One option of the book-slot selector: a carrier (home delivery) or a delivery method. The id is
 * what the selector's selectedId matches.
 */
sealed class DeliveryOptionViewState {

    abstract val id: String

    abstract val title: String

    abstract val price: String

    data class Carrier(
        override val id: String,
        override val title: String,
        override val price: String,
        val iconUrl: String,
    ) : DeliveryOptionViewState()

    data class Method(
        override val id: String,
        override val title: String,
        override val price: String,
        val method: DeliveryMethod,
    ) : DeliveryOptionViewState()
}
