package com.renmero.mobile.android.feature.basket.domain.usecase.split

/**
 * Whether the split basket's next refresh follows a delivery region change that the customer made; the refresh passes it to
 * the cart load, which then tells them of the change.
 */
fun interface IsRegionChangeFromUser {
    operator fun invoke(): Boolean
}
